/*
 * Loads the sound list in the background and fills the dialog with it. doInBackground runs an HTTP
 * GET on the search URL and scrapes the returned HTML line by line into OnlineSoundItems, stored
 * in the fragment's sounds list. onPostExecute, on the UI thread, then builds one row per item
 * with a highlight background and a SoundClickListener. The task uses raw types, so results and
 * parameters pass through as Object.
 */
package org.zenlarix.detail.sounds;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.zenlarix.detail.sections.OnlineSoundItem;
import org.zenlarix.nm_support.custom_views.ButtonHelper;

class SoundLoadTask extends AsyncTask {
    final SoundDialogFragment fragment;

    SoundLoadTask(SoundDialogFragment fragment) {
        this.fragment = fragment;
    }

    protected Object doInBackground(Object... urls) {
        // The String[] given to execute arrives here as the varargs array itself, so this cast
        // holds.
        return this.loadSounds((String[]) urls);
    }

    protected void onPostExecute(Object result) {
        this.showSounds((ArrayList) result);
    }

    protected ArrayList loadSounds(final String... url) {
        // Replaced before parsing. On an IOException the list built so far is returned, and an
        // empty list makes showSounds show the no-sounds text.
        this.fragment.sounds = new ArrayList();

        try {
            HttpClient client;
            HttpClient httpclient = null;
            if (httpclient == null) {
                httpclient = new DefaultHttpClient();
            }
            client = httpclient;
            final String serverUrl = url[0];
            SoundDialogFragment._logger.trace("Start loading Sounds from: " + serverUrl);
            final HttpGet httpget = new HttpGet(serverUrl);
            final HttpResponse response = client.execute(httpget);
            final String htmlString = EntityUtils.toString(response.getEntity(), "UTF-8");
            // Parsing depends on each marker it looks for sitting on a line of its own.
            final String[] lineArray = htmlString.split("\n");
            SoundDialogFragment._logger.trace("GotLines: " + lineArray.length);
            String commonName = null;
            String soundFile = null;
            String filepathFile = null;
            String description = null;
            // Countdowns set to 3 when a marker line is seen and decremented at the top of each
            // following line. A marker on line i makes them 2, 1 and 0 on lines i+1 to i+3, so the
            // value is read from the third line after the marker.
            Integer nameLinesLeft = null;
            Integer latinNameLinesLeft = null;
            for (String oneString : lineArray) {
                if (nameLinesLeft != null) {
                    nameLinesLeft = nameLinesLeft - 1;
                }
                if (latinNameLinesLeft != null) {
                    latinNameLinesLeft = latinNameLinesLeft - 1;
                }
                if (nameLinesLeft != null && nameLinesLeft <= 0) {
                    if (oneString.contains(":")) {
                        // Taken only if that line contains ":"; all spaces are removed.
                        commonName = oneString.replaceAll(" ", "");
                    }
                    nameLinesLeft = null;
                }

                if (latinNameLinesLeft != null && latinNameLinesLeft <= 0) {
                    if (oneString.contains("<td>") && oneString.contains("</td>")) {
                        // The text of the table cell three lines after a location link, with td
                        // tags and all spaces removed.
                        description = oneString.replace("<td>", "").replace("</td>", "").replace(" ", "");
                    }
                    latinNameLinesLeft = null;
                }

                // A new audio entry starts here; its line holds the mp3 file path
                if (oneString.contains("<div id='xc_audio_")) {
                    // A new audio div with an mp3 path closes the entry gathered so far. If a path
                    // is pending, its fields become an item and are cleared before the new path is
                    // read.
                    if (oneString.contains(".mp3") && oneString.contains("data-xc-filepath='")) {
                        if (filepathFile != null) {
                            final OnlineSoundItem newSound = new OnlineSoundItem(description, soundFile, filepathFile, commonName);
                            this.fragment.sounds.add(newSound);
                            soundFile = null;
                            description = null;
                            commonName = null;
                            latinNameLinesLeft = null;
                        }

                        try {
                            // Takes the text from just after the attribute's opening quote through
                            // the first ".mp3". For "data-xc-filepath='a/b.mp3'" this gives
                            // "a/b.mp3". A bad index throws, and the path becomes null so that
                            // entry is dropped.
                            filepathFile = oneString.substring(oneString.indexOf("data-xc-filepath='") + "data-xc-filepath='".length(), oneString.indexOf(".mp3") + ".mp3".length());
                        } catch (final Exception e) {
                            android.util.Log.w("log_tag", "Line: " + oneString);
                            e.printStackTrace();
                            filepathFile = null;
                        }
                    }
                }

                // Fields are gathered only once a file path is known, so lines before the first
                // audio entry are ignored.
                if (filepathFile != null) {
                    // Contributor name is the text of the contributor link
                    if (oneString.contains("<a href='/contributor/")) {
                        try {
                            // Text between the first ">" and "</a>"; for "<a
                            // href='/contributor/x'>Jo</a>" this gives "Jo".
                            soundFile = oneString.substring(oneString.indexOf(">") + 1, oneString.indexOf("</a>"));
                        } catch (final Exception e) {
                            e.printStackTrace();
                            android.util.Log.w("log_tag", "Line: " + oneString);
                            soundFile = null;
                        }
                    } else {
                        if (oneString.contains("<span class='common-name'>")) {
                            nameLinesLeft = 3;
                        } else if (oneString.contains("<a href=\"/location/")) {
                            latinNameLinesLeft = 3;
                        }
                    }
                }
            }

            // The last entry has no following audio div to close it, so it is added here.
            if (filepathFile != null) {
                final OnlineSoundItem newSound = new OnlineSoundItem(description, soundFile, filepathFile, commonName);
                this.fragment.sounds.add(newSound);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return this.fragment.sounds;
    }

    protected void showSounds(final ArrayList soundList) {
        try {
            // Runs on the UI thread. Any exception is only printed, which can leave a partly built
            // list.
            this.fragment.loadingBar.setVisibility(View.GONE);
            this.fragment.contentLayout.removeAllViews();
            if (soundList.size() <= 0) {
                this.fragment.noSoundsText.setVisibility(View.VISIBLE);
                this.fragment.hintText.setVisibility(View.GONE);
            } else {
                this.fragment.noSoundsText.setVisibility(View.GONE);
                this.fragment.hintText.setVisibility(View.VISIBLE);
                for (final Object oneSoundObject : soundList) {
                    final OnlineSoundItem oneSound = (OnlineSoundItem) oneSoundObject;
                    final View soundView = oneSound.createView(this.fragment.contentLayout.getContext());
                    // Each row gets its own drawable, because a drawable holds the pressed and
                    // focused state of the single view showing it.
                    ButtonHelper.setBackground(soundView, this.fragment.createHighlightDrawable());

                    soundView.setOnClickListener(new SoundClickListener(this, oneSound));
                    this.fragment.contentLayout.addView(soundView);

                }
                SoundDialogFragment._logger.info("GotItems: " + soundList.size());
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

}
