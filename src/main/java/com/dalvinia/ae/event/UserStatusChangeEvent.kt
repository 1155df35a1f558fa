/*
 * Event type with no fields, so its class alone carries the signal.
 */
package com.dalvinia.ae.event

class UserStatusChangeEvent
