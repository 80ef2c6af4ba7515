/*
 * Builds the left tool sidebar as a single column: a colour swatch, nine tool toggle buttons, an
 * active-tool label, and three labelled sliders. Every widget is a public field with no listener
 * attached here. The toggle buttons are not put in a ButtonGroup, so selecting one does not
 * deselect the others, and the owning code must manage their states, the toolName text and the two
 * slider captions.
 */
package ddraw;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

//levy panel s barvou, nastroji a jejich nastavenim
public class ToolPanel extends JPanel {
	//barva, po stisku se otevre vyber barvy
	public JPanel jPanel1 = new JPanel();

	public JToggleButton roundBrushButton = new JToggleButton("Round brush");
	public JToggleButton squareBrushButton = new JToggleButton("Square brush");
	public JToggleButton singleSplineBrushButton = new JToggleButton("Spline brush");
	public JToggleButton splineStripeBrushButton = new JToggleButton("Spline-stripe brush");
	public JToggleButton multiSplineBrushButton = new JToggleButton("Multi-spline brush");
	public JToggleButton crazyMultiSplineBrushButton = new JToggleButton("Crazy-spline brush");
	public JToggleButton clickSplineBrushButton = new JToggleButton("Click-spline brush");
	public JToggleButton nailBrushButton = new JToggleButton("Nails");
	public JToggleButton roundEraserButton = new JToggleButton("Round eraser");

	//jmeno aktivniho nastroje
	public JLabel toolName = new JLabel();

	//tloustka a dva vlastni slidery nastroje
	public JSlider jSlider3 = new JSlider(1, 100, 10);
	/**
	 * jLabel4 and jLabel5 start empty because no caption text for jSlider4 and jSlider5 is set in
	 * this class.
	 */
	public JLabel jLabel4 = new JLabel();
	/**
	 * Both tool-specific sliders run from 1 to 100 and start at their minimum of 1.
	 */
	public JSlider jSlider4 = new JSlider(1, 100, 1);
	public JLabel jLabel5 = new JLabel();
	public JSlider jSlider5 = new JSlider(1, 100, 1);

	public ToolPanel() {
		setLayout(new GridLayout(0, 1));
		// GridLayout gives every row the largest preferred height among its children, so this
		// 30-pixel height is a floor for all rows.
		jPanel1.setPreferredSize(new Dimension(40, 30));
		add(jPanel1);
		add(roundBrushButton);
		add(squareBrushButton);
		add(singleSplineBrushButton);
		add(splineStripeBrushButton);
		add(multiSplineBrushButton);
		add(crazyMultiSplineBrushButton);
		add(clickSplineBrushButton);
		add(nailBrushButton);
		add(roundEraserButton);
		add(toolName);
		// The order of the add calls is the top-to-bottom order in the column, so each caption
		// sits directly above its slider.
		add(new JLabel("Thickness"));
		add(jSlider3);
		add(jLabel4);
		add(jSlider4);
		add(jLabel5);
		add(jSlider5);
	}
}
