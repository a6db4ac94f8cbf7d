/*
 * An empty class with no fields, constructor parameters or behaviour.
 */
package com.valneno.module.consult.intake.form

class JDConsultAppointmentFormData {}
