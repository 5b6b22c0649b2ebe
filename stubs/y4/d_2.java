// Stand-in for the User Messaging Platform (not served here): the consent request parameters.
package y4;

public final class d_2 {
    public final y4.a_2 debugSettings;

    public d_2(a_2 builder) {
        this.debugSettings = builder.a;
    }

    public static final class a_2 {
        public y4.a_2 a;
    }
}
