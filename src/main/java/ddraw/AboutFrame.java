/*
 * Builds the About window as padded labels stacked in one column, then packs the frame to fit
 * them.
 */
package ddraw;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

//okno About
public class AboutFrame extends JFrame {
	public AboutFrame() {
		super("About ddraw");
		// GridLayout(0, 1) allows any number of rows in one column, so each label gets its own
		// row.
		JPanel p = new JPanel(new GridLayout(0, 1));
		p.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
		p.add(new JLabel("ddraw"));
		p.add(new JLabel("Layered raster drawing program"));
		p.add(new JLabel("Nine drawing tools, layers with opacity, image filters and project files."));
		add(p);
		pack();
	}
}
