// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): the controller that opens the browser.
package b6;

public interface a_2 {
    void b();
}
