/*
 * Handles a tap on one sound row of a group: it stops every row in the section, resets their
 * icons, then toggles the tapped row between playing and stopped.
 */
package org.zenlarix.detail.sections;

import android.view.View;

import java.util.ArrayList;

class SoundItemClickListener implements View.OnClickListener {
    final DetailGroup section;
    final DetailRow item;
    final View view;

    SoundItemClickListener(DetailGroup section, DetailRow item, View view) {
        this.section = section;
        this.item = item;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Both states are read before the loop, because the loop also stops the tapped row and
        // would make isPlaying false.
        final Boolean isLoaded = item.isLoaded();
        final Boolean isPlaying = item.isPlaying();

        // stop every sound of the section before toggling the clicked one
        ArrayList items = section.getItems();
        for (Object entry : items) {
            DetailRow soundItem = (DetailRow) entry;
            soundItem.stop();
            // Every row takes the loaded or unloaded icon according to the tapped row's state, not
            // its own.
            if(isLoaded){
                soundItem.showLoadedIcon(view.getContext());
            }
            else {
                soundItem.showUnloadedIcon(view.getContext());
            }
        }

        // A playing row is already stopped by the loop and keeps its loaded icon. Otherwise a
        // loaded row starts playing with the playing icon, and an unloaded one keeps the unloaded
        // icon.
        if(isPlaying){
            item.stop();
            if(isLoaded){
                item.showLoadedIcon(view.getContext());
            }
            else {
                item.showUnloadedIcon(view.getContext());
            }
        }
        else{
            if(isLoaded) {
                item.play();
                item.showPlayingIcon(view.getContext());
            }
            else {
                item.showUnloadedIcon(view.getContext());
            }
        }
    }
}
