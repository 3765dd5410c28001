/*
 * Lists the kinds of API call; each request class here returns one from getRequestType, with
 * LeaderBoardsGetRequest choosing between two.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

public enum RequestType {

	SystemStatus,
	SystemOptions,
	Settings,
	Species,
	SubmissionList_All,
	SubmissionList_ByMemberId,
	SubmissionGet,
	SubmissionSubmit,
	ProfileGet,
	ExpertProfileGet,
	VoteSubmit,
	CommentSubmit,
	HighscoreSubmit,
	LeaderBoardsGet,
	LeaderBoardsGetByMemberId,
	GetHelp,
	PostAcceptVote,
	DeleteAcceptedVote,
	GetRank
}
