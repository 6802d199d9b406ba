// Stand-in for vivo push (com.vivo.push.model.UPSNotificationMessage): a notification message.
package com.vivo.push.model;

/**
 * Holds only a notification's title and content.
 */
public class UPSNotificationMessage {
    private final String title;
    private final String content;

    public UPSNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
