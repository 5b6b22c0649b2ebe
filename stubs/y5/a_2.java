// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): the file list part; the plain picker
// (chooser.FilePickerActivity) draws the list itself.
package y5;

public class a_2 {
}
