// Stand-in for firebase-auth's minified assertion request.
package authservice;

public class AssertionRequest {
    public String primaryId, secondaryId;
}
