/*
 * Event type with no fields, so its class alone is the signal.
 */
package com.dalvinia.ae.event

class UserPhotoEvent
