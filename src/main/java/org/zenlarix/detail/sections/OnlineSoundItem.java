/*
 * Represents one online sound with a title, author, album and stream url, shows it in a sound_item
 * row and plays it through a MediaPlayer created on demand. createView must run before the icon
 * methods, because they and SoundCompletionListener work on the view it stores. play and
 * ensurePlayer create and prepare the player when needed. When playback completes, the listener
 * calls reset and restores the idle icon, so the sound can be played again.
 */
package org.zenlarix.detail.sections;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.DetailAppHolder;

public class OnlineSoundItem {

    static Logger _logger = LogManager.getLogger(OnlineSoundItem.class);

    private String _title;
    private String url;
    private String author;
    private String album;
    View view;
    private MediaPlayer player;

    /**
     * A title longer than one character gets an upper-case first letter here, the same rule as
     * DetailEntry.GetTitle.
     */
    public OnlineSoundItem(String title, String author, String url, String album) {
        this._title = title;

        if(_title != null && _title.length() > 1) {
            _title = _title.substring(0, 1).toUpperCase() + _title.substring(1, _title.length());
        }

        this.author = author;
        this.url = url;
        this.album = album;
    }

    @Override
    public String toString() {
        return "OnlineSoundItem: " + _title + " - " + url + " - " + author + " - " + album;
    }

    /**
     * Stores the inflated view in the field that the icon methods and the completion listener
     * read.
     */
    public View createView(Context context) {
        view = View.inflate(context, LayoutIds.sound_item, null);

        bindView(context, view);
        return view;
    }

    public void bindView(Context context, View view) {
        TextView title = (TextView) view.findViewById(ViewIds.sounditem_title);
        TextView authorWidget = (TextView) view.findViewById(ViewIds.sounditem_author);

        ImageView leftIcon = (ImageView) view.findViewById(ViewIds.sounditem_left_icon);

        // Each text starts hidden and is shown only when it is present and contains neither < nor
        // >, so markup-like values are left out.
        title.setVisibility(View.GONE);

        if (_title != null && !_title.contains("<") && !_title.contains(">")) {
            title.setVisibility(View.VISIBLE);

            title.setText(_title);
        }

        // The album is appended in parentheses to whatever the title view already holds: title
        // "Song" and album "Live" give "Song (Live)".
        if (album != null && !album.contains("<") && !album.contains(">")) {
            title.setVisibility(View.VISIBLE);

            title.append(" (" + album + ")");
        }

        authorWidget.setVisibility(View.GONE);

        if (author != null && !author.contains("<") && !author.contains(">")) {
            authorWidget.setVisibility(View.VISIBLE);

            // The author line reads as the localised author label, then a colon, then the name.
            authorWidget.setText(context.getString(StringResourceIds.nmdetail_imageinfo_author) + ": " + author);
        }

        // The row at rest shows the icon from getPlayingIcon, the same icon the completion
        // listener restores.
        showPlayingIcon(context);
    }

    /**
     * Assigns the field, sets the url as the source and prepares synchronously, which for a remote
     * url waits until the stream is ready. Any failure prints the stack trace and returns null.
     * The completion listener is attached only to a player that prepared successfully.
     */
    public MediaPlayer createPlayer() {

        player = new MediaPlayer();


        try {
            player.setDataSource(url);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return null;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        try {
            player.prepare();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            return null;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        player.setOnCompletionListener(new SoundCompletionListener(this));

        return player;
    }

    /**
     * Reuses an existing player. Otherwise the field takes createPlayer's result, so a failed
     * creation leaves it null and nothing plays.
     */
    public void play(){
        if(player != null) {
            player.start();
        }
        else {
            player = createPlayer();
            if(player != null) {
                player.start();
            }
        }
    }

    /**
     * Creates the player on first need and reports whether one is ready, so callers can check for
     * a usable stream before calling play.
     */
    public boolean ensurePlayer()
    {
        if(player == null) {
            player = createPlayer();
        }

        return player != null;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * A stopped MediaPlayer must be prepared again before start, so stop is followed by prepare;
     * the seek moves the position back to zero. Errors are printed and swallowed.
     */
    public void reset() {
        if(player != null) {
            try {
                player.seekTo(0);
                player.stop();
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    public void showPlayingIcon(Context context) {
        try {

            // The icon changes only when the configuration enables sound icons. The loading
            // spinner is hidden and full opacity is restored, which undoes showLoading.
            if(DetailAppHolder.getInstance().getConfig().isSoundIconEnabled()) {

                if(view == null) {
                    _logger.error("View is NULL!");
                }

                ((ProgressBar) view.findViewById(ViewIds.sounditem_left_loading)).setVisibility(View.GONE);
                ImageView icon = (ImageView) view.findViewById(ViewIds.sounditem_left_icon);

                icon.setVisibility(View.VISIBLE);

                icon.setAlpha(1.0f);

                icon.setImageDrawable(context.getResources().getDrawable(DetailAppHolder.getInstance().getConfig().getPlayingIcon()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showPausedIcon(Context context) {
        try {
            if(DetailAppHolder.getInstance().getConfig().isSoundIconEnabled()) {
                ((ProgressBar) view.findViewById(ViewIds.sounditem_left_loading)).setVisibility(View.GONE);
                ImageView icon = (ImageView) view.findViewById(ViewIds.sounditem_left_icon);

                icon.setAlpha(1.0f);
                icon.setVisibility(View.VISIBLE);

                icon.setImageDrawable(context.getResources().getDrawable(DetailAppHolder.getInstance().getConfig().getPausedIcon()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showNoConnectionIcon(Context context) {
        try {
            if(DetailAppHolder.getInstance().getConfig().isSoundIconEnabled()) {
                ((ProgressBar) view.findViewById(ViewIds.sounditem_left_loading)).setVisibility(View.GONE);
                ImageView icon = (ImageView) view.findViewById(ViewIds.sounditem_left_icon);

                icon.setAlpha(1.0f);
                icon.setVisibility(View.VISIBLE);

                icon.setImageDrawable(context.getResources().getDrawable(DrawableIds.sound_no_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the other icon methods, this ignores the sound-icon setting. Setting alpha to 0 keeps
     * the icon's space in the layout while the spinner is showing.
     */
    public void showLoading(Context context) {
        try {
            ImageView icon = (ImageView) view.findViewById(ViewIds.sounditem_left_icon);

            icon.setAlpha(0.0f);

            ((ProgressBar) view.findViewById(ViewIds.sounditem_left_loading)).setVisibility(View.VISIBLE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
