/*
 * More-info click handler that passes the row species' id and the adapter's activity to the
 * configured switchMaps handler.
 */
package org.zenlarix.image_advisor.adapters;

import android.view.View;

import org.zenlarix.image_advisor.NMImageAdvisor_Configuration;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class VoteInfoClickListener implements View.OnClickListener {
  final VoteItemAdapter adapter;
  final JsonSpecies species;

  VoteInfoClickListener(VoteItemAdapter adapter,JsonSpecies species) {
    this.adapter = adapter;
    this.species = species;
  }

  @Override
  public void onClick(View v) {
    // Depends on VoteItemAdapter attaching this listener only when getSwitchMaps() is non-null.
    NMImageAdvisor_Configuration.getSwitchMaps().handle(species.GetId(), adapter.activity);
  }

}
