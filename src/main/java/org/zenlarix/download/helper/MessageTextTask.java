/*
 * Sets the text of the given BinaryQualityView holder's message view. Like any view change, it
 * must run on the UI thread.
 */
package org.zenlarix.download.helper;

class MessageTextTask implements Runnable {
    final BinaryQualityView holder;
    final String message;

    MessageTextTask(BinaryQualityView holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    public void run() {
        holder.messageView.setText(message);
    }
}
