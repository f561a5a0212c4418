/*
 * Stand-in for an ad SDK's load request. It carries nothing: the stand-in ad loads no content.
 */
package unnamed;

public class AdLoadRequest {

    private AdLoadRequest() {
    }

    public static class Builder {

        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
