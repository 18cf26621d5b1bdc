/*
 * Groups the column names of a reminder table as static string fields of a nested class; no table
 * is created or queried here.
 */
package com.galvatro.odreporting.database;

public class TablesInternal {

    public static class ReminderTable {
        public static String id = "ID";
        public static String reminderId = "REMINDER_ID";
        public static String createdDateTime = "CREATED_DATE_TIME";
        public static String reminderDateTime = "REMINDER_DATE_TIME";
        public static String description = "REMINDER_DESC";
        public static String status = "STATUS";
    }
}
