/* Stand-in for the mobile ads SDK's native ad options and their builder (the SDK is not served). */
package q5;

import n5.p_2;

public class b_2 {

    public static class a_2 {

        public a_2 h(p_2 videoOptions) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
