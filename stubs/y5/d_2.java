// Stand-in for the file-browser library (not served here): the title bar part; the plain picker
// (chooser.FilePickerActivity) shows the folder as its title.
package y5;

public class d_2 {
}
