/*
 * Names each kind of sightings call; request classes return one from getRequestType, for example
 * PostLike from the like request and PostAbuse from the report request.
 */
package org.zenlarix.nm_sightings.communication.request.base;

public enum Sightings_RequestType {
	GetSighting,
	PostSighting,
	GetSightingsList,
	PostSightingComment,
	GetSightingsMapView,
	PostLike,
	DeleteLike,
	GetMemberSightingsMetadata,
	GetMemberSightingsList,
	GetMemberInfos,
	SystemOptions,
	SystemSettings,
	SystemStatus,
	GetSpeciesList,
	GetMapViewSightingsList, PostAbuse, GetSightingsCount,  GetMemberLikedSightings
}
