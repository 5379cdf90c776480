// Stand-in for firebase-auth's assertion request.
package authservice;

public class AssertionRequest {
    public String primaryId, secondaryId;
}
