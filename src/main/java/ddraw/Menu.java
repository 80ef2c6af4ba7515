/*
 * Builds the application's menu bar with File, Edit and Help menus. Every item is a public field,
 * so MainView can attach its own ActionListeners to them, and it installs this bar through
 * setJMenuBar. The constructor gives most items a keyboard accelerator and adds them to their
 * menus.
 */
package ddraw;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

//vzhled hlavniho menu
public class Menu extends JMenuBar{

	//jednotlive casti menu
	public JMenu fileMenu = new JMenu("File");
	/**
	 * File items are public and carry no listeners here; what each one does is wired up entirely
	 * by the owning view.
	 */
	public JMenuItem fNew = new JMenuItem("New Project");
	public JMenuItem fOpen = new JMenuItem("Open Project");
	public JMenuItem fSave = new JMenuItem("Save Project");
	public JMenuItem fExport = new JMenuItem("Export to PNG");
	public JMenuItem fExit = new JMenuItem("Quit");

	public JMenu editMenu = new JMenu("Edit");
	public JMenuItem eGaussianBlur = new JMenuItem("Blur layer");
	public JMenuItem eDesaturate = new JMenuItem("Desaturate layer");
	public JMenuItem eInvert = new JMenuItem("Negative layer");
	public JMenuItem eBrighten = new JMenuItem("Brighten layer");
	public JMenuItem eTreshold = new JMenuItem("Treshold layer");

	public JMenu helpMenu = new JMenu("Help");
	public JMenuItem hHelp = new JMenuItem("Help index");
	public JMenuItem hAbout = new JMenuItem("About ddraw:");

	public Menu(){
		super();
		
		// Each accelerator here is Ctrl plus one letter. Each letter must stay unique across all
		// menus, or two items would answer the same shortcut.
		fNew.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK ) );
		fileMenu.add(fNew);
		fOpen.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK ) );
		fileMenu.add(fOpen);
		fSave.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK ) );
		fileMenu.add(fSave);

		fExport.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK ) );
		fileMenu.add(fExport);

		fileMenu.addSeparator();

		fExit.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK ) );
		fileMenu.add(fExit);

		eGaussianBlur.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK ) );
		editMenu.add(eGaussianBlur);

		eDesaturate.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK ) );
		editMenu.add(eDesaturate);

		eInvert.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK ) );
		editMenu.add(eInvert);

		eBrighten.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK ) );
		editMenu.add(eBrighten);

		eTreshold.setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK ) );
		editMenu.add(eTreshold);



		// Help index answers to F1 with no modifier (mask 0). About gets no shortcut at all.
		hHelp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		helpMenu.add(hHelp);
		helpMenu.add(hAbout);

		// Menus appear left to right in the order they are added here.
		add(fileMenu);
		add(editMenu);
		add(helpMenu);
	}
}
