/*
 * Declares an empty class that has no fields and carries no data.
 */
package com.galvatro.odreporting.models.clientMeetingData

class UserFileExpenseDtoX
