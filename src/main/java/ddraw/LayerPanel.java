/*
 * Lays out the layer sidebar: a scrollable single-selection list of layer names fills the centre,
 * and an opacity slider and an add-layer button sit below it. The widgets are public, and their
 * listeners and list contents are not set here.
 */
package ddraw;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.ListSelectionModel;

//pravy panel se seznamem vrstev a opacity
public class LayerPanel extends JPanel {
	public JList<String> jList1 = new JList<String>();
	/**
	 * The range 0 to 100 starts at 100, which matches a layer's default opacity of 1.0.
	 */
	public JSlider jSlider1 = new JSlider(0, 100, 100);
	public JButton jButton2 = new JButton("Add layer");

	public LayerPanel() {
		setLayout(new BorderLayout());
		jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Sizes the list cells from this one string instead of measuring every entry.
		jList1.setPrototypeCellValue("Background (100)");
		add(new JScrollPane(jList1), BorderLayout.CENTER);

		JPanel bottom = new JPanel(new GridLayout(0, 1));
		bottom.add(new JLabel("Opacity"));
		bottom.add(jSlider1);
		bottom.add(jButton2);
		add(bottom, BorderLayout.SOUTH);
	}
}
