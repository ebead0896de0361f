/*
 * A result typed by ContactState. It passes every constructor argument to ResultBase and adds a
 * text field with getter and setter, plus a settable note that starts empty.
 */
package com.obvivik.ui.results.note;

import com.obvivik.ui.results.ResultBase;

import java.util.Date;

public class NoteResult extends ResultBase<ContactState> {
	private String text;
	private String note = "";
	public NoteResult(String id, String message, String details, ContactState state, long timestamp, String category, Date location) {
		super(id, message, details, state, timestamp, category, location);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getText() {
		return text;
	}
}
