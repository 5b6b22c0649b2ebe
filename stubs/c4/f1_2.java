// Stand-in for the User Messaging Platform (not served here): a form error before it is reported.
package c4;

public final class f1_2 {
    public final int code;
    public final String message;

    public f1_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public y4.e_2 a() {
        return new y4.e_2(code, message);
    }
}
