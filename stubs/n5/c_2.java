/* Stand-in for the mobile ads SDK's ad request and its builder (the SDK is not served). */
package n5;

public class c_2 {

    public static class a_2 {

        public c_2 d() {
            return new c_2();
        }
    }
}
