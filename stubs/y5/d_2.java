// Stand-in for the file-browser library (served, but the permission and task libraries it needs are not): the title bar part; the plain picker
// (chooser.FilePickerActivity) shows the folder as its title.
package y5;

public class d_2 {
}
