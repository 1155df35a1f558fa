/*
 * Event type with no fields, so its class alone carries the whole signal.
 */
package com.dalvinia.ae.event

class AppBackgroundEvent
