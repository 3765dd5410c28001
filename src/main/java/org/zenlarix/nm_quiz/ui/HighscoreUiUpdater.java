/*
 * Runs on the UI thread with the leaderboard response and its request. It first reports a missing
 * or failed response with a toast, gated on the request data's enabled flag, then inflates the
 * highscore layout. For a RankList it builds a new list to display, works out the requested
 * member's row, and sets up the adapter and scroll position. The layout is added to the quiz
 * content area in every case, so a null or failed response still shows the empty list.
 */
package org.zenlarix.nm_quiz.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.RankAdapter;
import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.model.RankEntry;
import org.zenlarix.image_advisor.model.RankList;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_helper.request_data.LeaderBoardsGetRequest;
import org.zenlarix.nm_support.helper_classes.ViewUtils;

/**
 * Builds the ranking list from a RankList response and scrolls to the requested member's row.
 */
class HighscoreUiUpdater implements Runnable
{
    final HighscoreRequestCallback owner;
    final BaseResponse             response;
    final ApiRequest               request;

    HighscoreUiUpdater(final HighscoreRequestCallback owner,
            final BaseResponse response, final ApiRequest request)
    {
        this.owner = owner;
        this.response = response;
        this.request = request;
    }

    @Override
    public void run()
    {
        // A null response shows the nmia_dialog_youneedinet string. A non-null unsuccessful one is
        // logged and shows nmia_dialog_couldntrefresh followed by the response message.
        if (this.response == null && this.request.getRequestData().isEnabled())
            Toast.makeText(
                    this.owner.owner.quiz.context,
                    this.owner.owner.quiz.context
                            .getResources()
                            .getString(
                                    StringResourceIds.nmia_dialog_youneedinet),
                    Toast.LENGTH_LONG).show();
        if (this.response != null && !this.response.isSuccess())
        {
            QuizController._logger.error("DoAfter_"
                    + this.request.getRequestType()
                    + "_Request_UpdateUi Request went wrong!!! "
                    + this.response);

            if (this.request.getRequestData().isEnabled())
                Toast.makeText(
                        this.owner.owner.quiz.context,
                        this.owner.owner.quiz.context
                                .getResources()
                                .getString(
                                        StringResourceIds.nmia_dialog_couldntrefresh)
                                + "\n\n" + this.response.GetMessage(),
                        Toast.LENGTH_LONG).show();
        }

        final View z = View.inflate(this.owner.owner.quiz.context,
                LayoutIds.nmquiz_highscore_new, null);
        ListView listview = (ListView) z.findViewById(ViewIds.nmquiz_highscore_list);

        if (this.response != null)
            if (this.response instanceof RankList)
            {
                final RankList ranking = (RankList) this.response;
                final RankList rankingToDisplay = new RankList();
                // The member id sent in LeaderBoardsGetRequest is copied onto the response. It is
                // null for a guest, and the whole top list is then shown with the scroll left at
                // 0.
                ranking.setRequestedMemberId(((LeaderBoardsGetRequest) this.request.getRequestData()).getMemberId());

                // Ends as the index of the requested member's row in rankingToDisplay; the first
                // loop counts the top-list entries before the member.
                Integer scrollToMemberRank = 0;
                if (ranking.getRequestedMemberId() != null)
                {
                    boolean found = false;
                    for (final RankEntry ranks : ranking.getRanks())
                        if (ranks.getMemberId().equals(
                                ranking.getRequestedMemberId()))
                        {
                            found = true;
                            break;
                        }
                        else
                            scrollToMemberRank++;

                    if (found)
                    {
                        QuizController._logger
                                .debug("Inside of Ranking top 100");
                        // The member is already in the top list, so the list is shown as received
                        // and the counted index points straight at their row.
                        for (final RankEntry rankEntry : ranking.getRanks())
                            rankingToDisplay.addRank(rankEntry);
                    }
                    else
                    {
                        QuizController._logger.warn("Outside of Ranking top 100");
                        // Worked example: 100 top entries without the member, then member ranks A,
                        // member, B. The count is 100 after the top list, 101 after the blank row
                        // and 102 after A. The member's own entry and everything after it add
                        // nothing because added turns true, so the scroll lands on index 102, the
                        // member's row.
                        for (final RankEntry rankEntry : ranking.getRanks())
                            rankingToDisplay.addRank(rankEntry);
                        if (ranking.getMemberRanks() != null)
                        {
                            // Blank rows separate the member's own ranks from the top list
                            rankingToDisplay.addRank(new RankEntry(true));
                            scrollToMemberRank++;

                            boolean added = false;
                            for (final RankEntry rankEntry : ranking
                                    .getMemberRanks())
                            {
                                rankingToDisplay.addRank(rankEntry);
                                // Counts only entries that come before the member's first match;
                                // an entry with a null member id counts as non-matching.
                                if (rankEntry.getMemberId() == null || !rankEntry.getMemberId().equals(ranking.getRequestedMemberId()))
                                    if (!added)
                                        scrollToMemberRank++;

                                // Once true, added stays true for the rest of the loop.
                                added = rankEntry.getMemberId() != null
                                        && rankEntry.getMemberId().equals(
                                                ranking.getRequestedMemberId())
                                        || added;
                            }

                            // A second blank row closes the member section.
                            rankingToDisplay.addRank(new RankEntry(true));
                        }
                    }
                }
                else
                    for (final RankEntry rankEntry : ranking.getRanks())
                        rankingToDisplay.addRank(rankEntry);

                QuizController._logger.debug(
                        "ScrollTo: " + scrollToMemberRank);
                QuizController._logger.debug(
                        "Ranking: " + rankingToDisplay.getRanks().size() + " - "
                                + rankingToDisplay.getMemberRanks().size()
                                + " - "
                                + rankingToDisplay.getRequestedMemberId());
                // The adapter receives the requested member id with the list, before the scroll
                // position is applied.
                rankingToDisplay.setRequestedMemberId(ranking.getRequestedMemberId());
                final RankAdapter adapter = new RankAdapter(rankingToDisplay);
                listview.setAdapter(adapter);
                listview.setSelection(scrollToMemberRank);
                QuizController._logger.debug(
                        "Adapter: " + adapter.getCount());
            }

        this.owner.owner.quiz.contentLayout.addView(z, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ViewUtils.fadeIn(this.owner.owner.quiz.contentLayout);
    }
};
