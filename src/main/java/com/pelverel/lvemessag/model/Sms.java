/*
 * An immutable pair of a message's _id and its text, which getSmsInCategory reads from the note
 * column.
 */
package com.pelverel.lvemessag.model;

public class Sms {
    private final long id;
    private final String note;

    public Sms(long id, String note) {
        this.id = id;
        this.note = note;
    }

    public long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }
}
