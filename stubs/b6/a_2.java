// Stand-in for the file-browser library (not served here): the controller that opens the browser.
package b6;

public interface a_2 {
    void b();
}
