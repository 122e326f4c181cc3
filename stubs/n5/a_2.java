/* Stand-in for the mobile ads SDK's ad listener (the SDK is not served), under the name the app calls. */
package n5;

public abstract class a_2 {

    /** Told when an ad fails to load; the stand-in loader never fails. */
    public void B(int errorCode) {
    }
}
