/*
 * A named ArrayList of LivingInfo items, usable wherever an ArrayList is.
 */
package com.dalvinia.ae.viewModel.education

class StudentTeachLivingModel : ArrayList<LivingInfo>()
