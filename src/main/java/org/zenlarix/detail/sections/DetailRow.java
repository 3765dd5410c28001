/*
 * One playable sound entry in a sound section. createView inflates the row layout, and bindView
 * fills in the title, an optional author line and the icon, loading a MediaPlayer for audioId and
 * appending its duration to the title. play, stop and the icon methods act on that player and on
 * the stored view, so createView must run first. release frees the player, and a later bindView
 * loads it again.
 */
package org.zenlarix.detail.sections;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;

public class DetailRow {
    private static Logger _logger = LogManager.getLogger(DetailRow.class);

    private String _title;
    private int audioId;
    private MediaPlayer player;
    /**
     * Set only by createView; the show*Icon methods read it, so they throw before createView when
     * sound icons are enabled.
     */
    private View view;
    private String author;


    public View createView(Context context) {


        view = View.inflate(context, LayoutIds.sound_item, null);
        bindView(context, view);

        return view;
    }

    public void bindView(Context context, View view) {

        TextView titleText = (TextView)view.findViewById(ViewIds.sounditem_title);
        TextView authorText = (TextView)view.findViewById(ViewIds.sounditem_author);
        ImageView icon = (ImageView)view.findViewById(ViewIds.sounditem_left_icon);

        titleText.setText(_title);

        // The author line appears only for a non-null, non-empty author; otherwise GONE removes it
        // from the layout.
        if(this.author != null && !this.author.equals("")) {
            authorText.setText(context.getString(StringResourceIds.nmdetail_imageinfo_author) + ": " + this.author);
            authorText.setVisibility(View.VISIBLE);
        } else {
            authorText.setVisibility(View.GONE);
        }

        // The player is loaded and the duration suffix appended only while no player is held, so
        // the suffix is added once per load.
        if (player == null) {
            player  = ImageLoader.loadAudioPlayer(BinaryObjectTableSource.Audio, this.audioId, context);
            if(player != null) {
                // Duration is in milliseconds. For 125000 ms, seconds is 125 % 60 = 5 and the loop
                // below counts minutes = 2, giving " (2:05)".
                int seconds = ((player.getDuration() / 1000) % 60);
                int minutes = 0;
                int runningTimeSec = player.getDuration() / 1000;
                while (runningTimeSec >= 60) {
                    runningTimeSec -= 60;
                    minutes++;
                }
                // Seconds below 10 get a leading zero so the suffix reads m:ss.
                titleText.append(" (" + minutes + ":" + (seconds < 10 ? "0" : "") + seconds + ")");
                showLoadedIcon(context);
            } else{
                showUnloadedIcon(context);
            }
        }

        // Each bind replaces the completion listener with one built from the current context.
        if(player != null){
            player.setOnCompletionListener(new DetailRowSoundCompletionListener(this, context));
            showLoadedIcon(context);
        }
    }

    public void play(){
        if(player != null){
            player.start();
        }
    }
    public boolean isLoaded(){
        return player != null ;
    }
    public boolean isPlaying(){
        return player != null && player.isPlaying();
    }
    /**
     * Only a playing player is touched. A stopped MediaPlayer must be prepared again before start
     * can play it, so prepare runs here; errors are printed and the row keeps its player.
     */
    public void stop(){
        if(player != null && player.isPlaying()){
            player.seekTo(0);
            player.stop();
            try {
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }


    public void showLoadedIcon(Context context){
        // Each icon method does nothing unless the app config enables sound icons.
        if(DetailAppHolder.getInstance().getConfig().hasSoundIcons()) {
            ImageView icon = (ImageView) view.findViewById(ViewIds.sounditem_left_icon);
            icon.setImageDrawable(context.getResources().getDrawable(DetailAppHolder.getInstance().getConfig().getSoundLoadedIcon()));
        }
    }
    public void showPlayingIcon(Context context) {
        if(DetailAppHolder.getInstance().getConfig().hasSoundIcons()) {
            ImageView icon = (ImageView) view.findViewById(ViewIds.sounditem_left_icon);
            icon.setImageDrawable(context.getResources().getDrawable(DetailAppHolder.getInstance().getConfig().getSoundPlayingIcon()));
        }
    }
    public void showUnloadedIcon(Context context) {
        if(DetailAppHolder.getInstance().getConfig().hasSoundIcons()) {
            ImageView icon = (ImageView) view.findViewById(ViewIds.sounditem_left_icon);
            icon.setImageDrawable(context.getResources().getDrawable(DetailAppHolder.getInstance().getConfig().getSoundUnloadedIcon()));
        }
    }


    public DetailRow(String title, int audioId, String author) {
        this._title = title;
        this.audioId = audioId;
        this.author = author;
    }

    /**
     * Stops the row's sound, e.g. when the screen pauses or the page is rebuilt. The row keeps its
     * view and player: DetailUi unbinds right after building the page, and a tap still plays.
     */
    public void unbind() {
        stop();
    }

    /** Frees the player once the row is discarded; a later bind loads it again. */
    public void release() {
        // Clearing the field makes isLoaded false and lets the next bindView load a new player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Shows the row as not playing. */
    public void updateView(Context context) {
        // Only a row with both a view and a loaded player gets the loaded icon; otherwise nothing
        // changes.
        if (view != null && player != null) {
            showLoadedIcon(context);
        }
    }
}
