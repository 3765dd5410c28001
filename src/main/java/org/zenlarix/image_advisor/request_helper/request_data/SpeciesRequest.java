package org.zenlarix.image_advisor.request_helper.request_data;

/**
 * Asks for the species and genera the advisor knows, sent as GET without parameters.
 */
public class SpeciesRequest extends SystemStatusRequest {

    /**
     * Only the request type, and with it the URL, differs from SystemStatusRequest.
     */
    @Override
    public RequestType getRequestType() {
        return RequestType.Species;
    }
}
