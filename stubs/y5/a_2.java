// Stand-in for the file-browser library (not served here): the file list part; the plain picker
// (chooser.FilePickerActivity) draws the list itself.
package y5;

public class a_2 {
}
