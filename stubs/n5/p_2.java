/* Stand-in for the mobile ads SDK's video options and their builder (the SDK is not served). */
package n5;

public class p_2 {

    public static class a_2 {

        public a_2 b(boolean startMuted) {
            return this;
        }

        public p_2 a() {
            return new p_2();
        }
    }
}
