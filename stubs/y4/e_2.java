// Stand-in for the User Messaging Platform (not served here): a form error.
package y4;

public final class e_2 {
    public final int code;
    public final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
