/*
 * Declares an empty class with no fields, constructor parameters or members.
 */
package com.dalvinia.ae.api.request

class UpdatePassVerifyRequest
