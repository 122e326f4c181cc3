/* Stand-in for the mobile ads SDK's ad size (the SDK is not served): g is a 320 x 50 dp banner. */
package n5;

public class d_2 {
    public static final d_2 g = new d_2(320, 50);

    public final int width;
    public final int height;

    private d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
