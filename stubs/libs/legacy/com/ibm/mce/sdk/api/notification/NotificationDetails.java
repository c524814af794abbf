/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: a push message: its subject, text and the
 * MCE attribution that came with it.
 */
package com.ibm.mce.sdk.api.notification;

public class NotificationDetails {
    private final String subject;
    private final String message;
    private final String attribution;

    public NotificationDetails(String subject, String message, String attribution) {
        this.subject = subject;
        this.message = message;
        this.attribution = attribution;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getAttribution() {
        return attribution;
    }
}
