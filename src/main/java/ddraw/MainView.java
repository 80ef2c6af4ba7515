package ddraw;

import ddraw.tools.ClickSplineBrush;
import ddraw.tools.CrazyMultiSplineBrush;
import ddraw.tools.MultiSplineBrush;
import ddraw.tools.NailBrush;
import ddraw.tools.RoundBrush;
import ddraw.tools.RoundEraser;
import ddraw.tools.SingleSplineBrush;
import ddraw.tools.SplineStripeBrush;
import ddraw.tools.SquareBrush;
import ddraw.tools.Tool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ByteLookupTable;
import java.awt.image.ColorConvertOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.LookupOp;
import java.awt.image.RescaleOp;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.JApplet;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;

//main class of the program, it inherits JApplet
public class MainView extends JApplet{
	MyCanvas canvas;
	ToolPanel toolPanel = new ToolPanel();
	LayerPanel layerPanel = new LayerPanel();
	Menu mainMenu = new Menu();
        
	Container appletPane;
	MainView myThis;
        
        
	//pole nastroju
	Tool[] tools = new Tool[20];
        
        //cislo prave zvoleneho nastroje
        //nastaveno ale nikdy neni cteno
	private int selTool;
        
        private String HELP_URL = "http://ddraw.example/help/index.html";

	//spusteni bez prohlizece, okno dela to co hostitel appletu
	public static void main(String[] args){
		JFrame frame = new JFrame("ddraw");
		MainView view = new MainView();
		// The applet is sized before init because init builds the canvas from getWidth and
		// getHeight. Without this the canvas would get a size of 0 by 0.
		view.setSize(1000, 700);
		view.init();
		frame.add(view);
		frame.setSize(1000, 700);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	@Override
	public void init(){
		//inicializace platna, je potreba vysku a sirku dat shora z okna
		canvas = new MyCanvas(this.getWidth(), this.getHeight());
		myThis = this;

		//[!] sledovani mysi nad platnem kvuli kurzoru pro eraser
		canvas.addMouseMotionListener(new MouseMotionListener(){
			@Override
			public void mouseMoved(MouseEvent e) {
				canvas.x = e.getX();
				canvas.y = e.getY();
				canvas.repaint();
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				canvas.x = e.getX();
				canvas.y = e.getY();
				canvas.repaint();
			}
		});

		//funkce inicializuje vzhled aplikace
		appletPane = getContentPane();
		// This must run after the canvas is created, since the canvas is added to the content pane
		// here.
		addComponents( appletPane );

		//inicializace hlavniho sledovani udalosti nad platnem
		canvas.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				canvas.mouseOver = true;
			}

			@Override
			public void mouseExited(MouseEvent e) {
				canvas.mouseOver = false;
				canvas.repaint();
			}

			@Override
			public void mousePressed(MouseEvent e){
				//jakmile je stisknuto tlacitko, muzeme zacit kreslit - nastaveni flagu
				canvas.drawing = true;

				//nastaveni startovaciho bodu do spravneho nastroje
				canvas.activeTool.StartDrawing(canvas.layer[canvas.activeLayer].graphics, e.getX(), e.getY());

				//mouse x,y je protoze kvuli eraseru, aby se hned okamzite zobrazil pri zmacknuti tlacitka
				//pristup k tymto promennym mam v tride MyCanvas primo, bez getteru a setteru
				canvas.x = e.getX();
				canvas.y = e.getY();
			}
			@Override
			public void mouseReleased(MouseEvent e){
				//vykresleni
				canvas.activeTool.StopDrawing(canvas.layer[canvas.activeLayer].graphics, e.getX(), e.getY());
				canvas.repaint();

				//zastaveni kresleni
				canvas.drawing = false;
			}
		});

		//mouse x,y v pripade ze by uzivatel zacal kreslit ze stranky, pozice -999 jsou rezervovane jako neindikujici pohyb
		canvas.x = -999;
		canvas.y = -999;

		//inicializace listeneru nad prvky na GUI
		addActionListeners();

		//update seznamu vrstev
		updateLayerList();

		//vybrani prvni vrstvy nad pozadim
		//jedna od celkoveho poctu vrstev, kvuli vizualu je to obracene, se zachovanim spravnych indexu
		layerPanel.jList1.setSelectedIndex(canvas.numberOfLayers - 3);

		//zobrazeni aktualni barvy v toolbaru
		toolPanel.jPanel1.setBackground(canvas.primaryColor);


		//tady se inicializuji jednotlive nastroje
		tools[0] = new RoundBrush();
		// Slots 0 to 8 must match the indices used by the button handlers and by onChangeTool.
		// Slots 9 to 19 stay null.
		tools[1] = new SquareBrush();
		tools[2] = new SingleSplineBrush();
		tools[3] = new SplineStripeBrush();
		tools[4] = new MultiSplineBrush();
		tools[5] = new CrazyMultiSplineBrush();
		tools[6] = new ClickSplineBrush();
		tools[7] = new NailBrush();
		tools[8] = new RoundEraser();

		//vychozi nastroj
		toolPanel.roundBrushButton.setSelected(true);
		// activeTool is assigned before onChangeTool, because onChangeTool reads the tool's name,
		// thickness and slider values. The setValue calls there also fire the slider listeners,
		// which write into whichever tool is active at that moment.
		canvas.activeTool = tools[0];

		onChangeTool(0);

		//vytvoreni hlavniho menu
		setMenu();

	}

	public void addComponents(Container pane) {
		//vycisteni aktualniho vzhledu pro pripad, ze se vzhled meni
		pane.removeAll();

		//rozmisteni jednotlivych komponent
		pane.add(canvas, BorderLayout.CENTER);
		pane.add(toolPanel, BorderLayout.WEST);
		pane.add(layerPanel, BorderLayout.EAST);
		
	}

	public void addActionListeners(){

		//[ SETTINGS + / - ==================================== ]

		//v nastavovaci strance je jedine tlacitko chovajici se jako button - barva
		toolPanel.jPanel1.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				pickColor();
			}
		});



		//[ LAYER MANIPULATION ================================ ]

		//vybrani aktualni vrstvy - nutno konvertovat rovnici, viz funkce updateLayerList
		layerPanel.jList1.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// The -1 check skips the empty selection left while updateLayerList swaps the
				// model. Adjusting events are skipped so that a drag across the list switches the
				// layer only once.
				if (e.getValueIsAdjusting() == false && layerPanel.jList1.getSelectedIndex() != -1) {
					int si = layerPanel.jList1.getSelectedIndex();
					// List rows run top layer first, so the row index is mirrored into a layer
					// index. With 5 layers, row 0 is layer 3 and row 3 is layer 0 (Background).
					// Layer numberOfLayers - 1 has no row at all.
					canvas.activeLayer = (canvas.numberOfLayers - 2) - si;

					//update nastaveni slideru opacity
					layerPanel.jSlider1.setValue((int)(canvas.layer[canvas.activeLayer].opacity * 100.0f));

					//stop kresleni / update kurzoru jakmile by byl eraser pod kurzorem
					canvas.x = -999;
					canvas.y = -999;
					canvas.activeTool.Reset();
				}
			}
		});

		//opacity aktualni vrstvy
		layerPanel.jSlider1.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				JSlider slider = (JSlider)e.getSource();
				// The slider value is divided by 100, so 75 gives opacity 0.75. This listener also
				// fires when the selection listener moves the slider, so switching layers rebuilds
				// the list too.
				canvas.layer[canvas.activeLayer].opacity = slider.getValue() / 100.0f;
				canvas.repaint();
				updateLayerList();
			}
		});

		//pridani dalsi vrstvy
		layerPanel.jButton2.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				addLayer();
			}
		});


		//  [ TOOL PANEL BUTTONS =============================== ]

		//thickness slider
		toolPanel.jSlider3.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				//zmena tloustky
				JSlider slider = (JSlider)e.getSource();
				// Thickness goes to the active tool only. Each tool keeps its own value, which
				// onChangeTool loads back into this slider.
				canvas.activeTool.strokeThickness = slider.getValue();
			}
		});

		//round brush button
		toolPanel.roundBrushButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				// Every tool handler uses this order: activeTool first, then onChangeTool, which
				// depends on it.
				canvas.activeTool = tools[0];
				onChangeTool(0);
				toolPanel.roundBrushButton.setSelected(true);
			}
		});

		//square brush button
		toolPanel.squareBrushButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				canvas.activeTool = tools[1];
				onChangeTool(1);
				toolPanel.squareBrushButton.setSelected(true);
			}
		});

		//single spline brush
		toolPanel.singleSplineBrushButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				canvas.activeTool = tools[2];
				onChangeTool(2);
				toolPanel.singleSplineBrushButton.setSelected(true);
			}
		});

		//splinestripe
		toolPanel.splineStripeBrushButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				canvas.activeTool = tools[3];
				onChangeTool(3);
				toolPanel.splineStripeBrushButton.setSelected(true);
			}
		});

		//multispline
		toolPanel.multiSplineBrushButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				canvas.activeTool = tools[4];
				onChangeTool(4);
				toolPanel.multiSplineBrushButton.setSelected(true);
			}
		});

		//crazymultispline
		toolPanel.crazyMultiSplineBrushButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				canvas.activeTool = tools[5];
				onChangeTool(5);
				toolPanel.crazyMultiSplineBrushButton.setSelected(true);
			}
		});

		//clickspline
		toolPanel.clickSplineBrushButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				canvas.activeTool = tools[6];
				onChangeTool(6);
				toolPanel.clickSplineBrushButton.setSelected(true);
			}
		});

		//nail
		toolPanel.nailBrushButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				canvas.activeTool = tools[7];
				onChangeTool(7);
				toolPanel.nailBrushButton.setSelected(true);
			}
		});


		//eraser
		toolPanel.roundEraserButton.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				canvas.activeTool = tools[8];
				onChangeTool(8);
				toolPanel.roundEraserButton.setSelected(true);
			}
		});


		//[ CUSTOM SLIDERS ]==========================================

		toolPanel.jSlider4.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				canvas.activeTool.SetCustomSlider1Value( toolPanel.jSlider4.getValue() );
			}
		});
		toolPanel.jSlider5.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				canvas.activeTool.SetCustomSlider2Value( toolPanel.jSlider5.getValue() );
			}
		});


		//== [!] MENU LISTENERS ==================

		//file menu
		mainMenu.fNew.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newProject();
			}
		});

		mainMenu.fOpen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(askToSave()){
					openProject();
				}
			}
		});

		mainMenu.fSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveProject();
			}
		});

		mainMenu.fExport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exportToPNG();
			}
		});

		mainMenu.fExit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				exitApplication();
			}			
		});



		//edit menu
		mainMenu.eGaussianBlur.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				gaussianBlur();
			}
		});

		mainMenu.eDesaturate.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				desaturate();
			}
		});

		mainMenu.eInvert.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				invert();
			}
		});

		mainMenu.eBrighten.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				brighten();
			}
		});

		mainMenu.eTreshold.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				treshold();
			}
		});

		//help menu
		mainMenu.hHelp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				showWebPage(HELP_URL);
			}
		});
		mainMenu.hAbout.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				showAbout();
			}
		});

	}

	//serializace vrstev do souboru
	boolean saveProject(){
		// Returns true only when the file was written. askToSave depends on this, so a cancelled
		// or failed save stops New, Open and Quit.
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Save project");
		fc.setDialogType(JFileChooser.SAVE_DIALOG);
		fc.setFileFilter(new FileNameExtensionFilter("ddraw projects (.ddraw)", "ddraw"));
		// The filter does not append the extension, so a name typed without .ddraw is saved
		// exactly as typed.
		fc.setSelectedFile(new File("Project.ddraw"));
		int returnVal = fc.showSaveDialog(null);

		if(returnVal == JFileChooser.APPROVE_OPTION){

			File file = fc.getSelectedFile();
			Exportable exp = new Exportable(canvas.layer, canvas.numberOfLayers);

			try{
				//udelat extrakci na jednotlivych vrstvach
				for(int i=0; i<canvas.numberOfLayers; i++){
					// Every layer up to numberOfLayers is prepared before the single writeObject.
					// openProject undoes this with SetAfterExport after reading.
					exp.layer[i].PrepareForExport();
				}
				// Try-with-resources closes the stream even when writeObject throws, and the catch
				// below then reports the failure.
				try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
					out.writeObject(exp);
				}
				JOptionPane.showMessageDialog(null, "Project succesfully saved.", "ddraw", JOptionPane.INFORMATION_MESSAGE);
				return true;

			}catch(Exception exc){
				//neco spatne
				JOptionPane.showMessageDialog(null, "Could not save the project", "ddraw error", JOptionPane.INFORMATION_MESSAGE );
			}

		}
		//zruseno nebo neulozeno
		return false;
	}

	//nacteni serializovanych vrstev ze souboru
	void openProject(){
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Open project");
		fc.setDialogType(JFileChooser.OPEN_DIALOG);
		fc.setFileFilter(new FileNameExtensionFilter("ddraw projects (.ddraw)", "ddraw"));
		int returnVal = fc.showOpenDialog(null);

		if(returnVal == JFileChooser.APPROVE_OPTION){

			File file = fc.getSelectedFile();
			try{
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				// The cast happens before any assignment, so a file holding another object type
				// leaves the canvas unchanged and only prints a message.
				Exportable exp = (Exportable) in.readObject();
				canvas.layer = exp.layer;
				canvas.numberOfLayers = exp.numberOfLayers;

				//update seznamu vrstev
				canvas.repaint();
				updateLayerList();
				// Row 0 is the topmost listed layer.
				layerPanel.jList1.setSelectedIndex(0);

				//obnoveni vrstev po nacteni
				for(int i=0; i<canvas.numberOfLayers; i++){
					// The repaint requested above runs later on the event thread, after this loop
					// has restored every layer.
					canvas.layer[i].SetAfterExport();
				}

			}catch(Exception exc){
				System.out.print("error serializing");
			}

		}
	}

	//export do PNG 
	void exportToPNG(){
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Export image");
		fc.setDialogType(JFileChooser.SAVE_DIALOG);
		fc.setFileFilter(new FileNameExtensionFilter("PNG Images (.png)", "png"));
		fc.setSelectedFile( new File("Image.png") );

		//priprava dat
		BufferedImage tmp = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_ARGB );
		canvas.drawAllVisibleLayers( (Graphics2D)tmp.getGraphics() );

		//ulozeni jako PNG
		int returnVal = fc.showSaveDialog(null);
		if(returnVal == JFileChooser.APPROVE_OPTION){
			File file = fc.getSelectedFile();
			try {
				// ImageIO.write returns false when no PNG writer is found, and in that case no
				// message is shown.
				if (ImageIO.write(tmp, "png", file))
					JOptionPane.showMessageDialog(null, "Image succesfully saved", "ddraw", JOptionPane.INFORMATION_MESSAGE );
			} catch (IOException ex) {
				JOptionPane.showMessageDialog(null, "Could not save the image", "ddraw error", JOptionPane.INFORMATION_MESSAGE );
			}
		}
	}

	//novy projekt
	void newProject(){
		if(askToSave()){
			//vycisteni vybranych vrstev
			//a jejich update
			canvas.resetCanvas();
			updateLayerList();
			// Row numberOfLayers - 3 maps to layer (n - 2) - (n - 3) = 1, the first layer above
			// the background, as in init.
			layerPanel.jList1.setSelectedIndex(canvas.numberOfLayers - 3);
		}
	}

	//vybrani barvy
	void pickColor(){
		Color clr = JColorChooser.showDialog(null, "Choose brush color", canvas.primaryColor);
		// The chooser returns null on cancel, so the current colour is kept.
		if(clr == null) clr = canvas.primaryColor;
		canvas.primaryColor = clr;
		//zobrazeni vysledku v okynku
		toolPanel.jPanel1.setBackground(clr);
	}

	//
	//	====[ FILTRY ] =====================
	//



	//GAUSSIAN BLUR
	//vypocte gaussovu konvolucni matici a vlozi ji do konvoluce
	void gaussianBlur(){
		// A 5 by 5 kernel needs 25 values from the matrix. EDGE_NO_OP copies the outer 2 pixels
		// unchanged, because the kernel cannot be centred there.
		final BufferedImageOp op = new ConvolveOp(new Kernel(5, 5, canvas.getGaussianConvolutionMatrix(1.0f, 5)), ConvolveOp.EDGE_NO_OP, null );

		//aplikuju filtr dovnitr vrstvy do imgcka
		canvas.layer[canvas.activeLayer].img = op.filter( canvas.layer[canvas.activeLayer].img, null );
		// With a null destination, filter returned a new image, since ConvolveOp cannot write into
		// its own source. The old graphics still targets the discarded image, so a new one is
		// created.
		canvas.layer[canvas.activeLayer].graphics = canvas.layer[canvas.activeLayer].img.createGraphics();
		//obnoveni antialiasingu po vytvoreni noveho grafiky
		canvas.layer[canvas.activeLayer].graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		canvas.repaint();
	}

	//DESATUROVAT
	void desaturate(){
		final ColorConvertOp op = new ColorConvertOp(ColorSpace.getInstance(ColorSpace.CS_GRAY), null);
		applyFilter(op);
	}

	//NEGATIV
	void invert(){
		// Each sample v becomes 255 - v, so 200 becomes 55.
		final RescaleOp op = new RescaleOp(-1.0f, 255.0f, null);
		applyFilter(op);
	}

	//PRESVETLIT
	void brighten(){
		// Samples are scaled by 1.25 and clamped at 255. 100 becomes 125, and 220 would be 275 but
		// stays 255.
		final RescaleOp op = new RescaleOp(1.25f, 0, null);
		applyFilter(op);
	}

	//TRESHOLD
	void treshold(){
		final byte[] thresholdTable = new byte[256];
		// Samples below 225 become 0 and the rest keep their value, so 224 gives 0 and 230 stays
		// 230.
		for (int i = 0; i < 256; i++) thresholdTable[i] = (byte) (i < 225 ? 0 : i);
		// Offset 0 means the table is indexed directly by the sample value, 0 to 255.
		final LookupOp op = new LookupOp(new ByteLookupTable(0, thresholdTable), null);

		applyFilter(op);
	}


	//
	//	=== end =============
	//

	//pomocna metoda na otevreni web stranky do prohlizece
	private void showWebPage(String url) {   
		Desktop desktop = java.awt.Desktop.getDesktop();
		if( ! desktop.isSupported(java.awt.Desktop.Action.BROWSE) ) {
			System.err.println( "Desktop doesn't support the browse action (fatal)" );
			// When browsing is unsupported, this ends the whole program with status 1, without the
			// save prompt that Quit shows.
			System.exit(1);
		}

		try {
			URI uri = new URI( url );
			desktop.browse( uri );
		} catch (Exception e) {
			System.err.println( e.getMessage() );
		}
	}

	private void showAbout(){
		AboutFrame f = new AboutFrame();
		// The window is only hidden on close, and each About click creates a new one.
		f.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		f.setLocation(300, 300);
		f.setVisible(true);
	}
        
        //update seznamu vrstev na postrani
	void updateLayerList(){
		//ulozeno promenna vybrane polozky kvuli setModelu
		final int tmp = layerPanel.jList1.getSelectedIndex();

		// Rows list layers numberOfLayers - 2 down to 1, then Background as layer 0. With 5 layers
		// the rows are Layer 3, Layer 2, Layer 1, Background. Opacity is shown as a truncated
		// percent, so 0.756 shows as 75.
		final DefaultListModel items = new DefaultListModel(); //default model listu obsahujiciho jednotlive vrstvy
		//prevracene poradi, indexy vrstev zustavaji zachovany
		for(int i=canvas.numberOfLayers-2; i>0; i--){
			//zapsane cislo i + opacity vrstvy
			items.addElement("Layer " + i + " (" + (int) (canvas.layer[i].opacity * 100.0f) + ")" );
		}
		//vzdy je tu zakladni background
		items.addElement("Background (" + (int) (canvas.layer[0].opacity * 100.0f) + ")" );
		layerPanel.jList1.setModel(items);

		//nastaveni vybrane polozky
		layerPanel.jList1.setSelectedIndex(tmp);
	}

        //exit aplikace
	void exitApplication(){
		if(askToSave()){
			System.exit(0);
		}
	}

        //pridani dalsi vrstvy a postaveni se na ni
	void addLayer(){
		canvas.addLayer();
		// updateLayerList restores the row selected before the rebuild, so row 0 is selected
		// first. The second call selects row 0 again in the rebuilt list, which is the new top
		// layer.
		layerPanel.jList1.setSelectedIndex(0);
		updateLayerList();
		layerPanel.jList1.setSelectedIndex(0);
	}

        //spolecna metoda pro novy projekt, otevreni a exitApplication, zobrazi okynko s otazkou jestli 
        //ulozit aktualni projekt
	private boolean askToSave(){
		int option = JOptionPane.showConfirmDialog(this, "Do you want to save current project ?", "Save project", JOptionPane.YES_NO_CANCEL_OPTION);

		//podle odpovedi otestujeme mozne situace
		if(option == JOptionPane.YES_OPTION){
			//pokracujeme jen kdyz se projekt opravdu ulozil
			return saveProject();
		}else if(option == JOptionPane.NO_OPTION){
			//neukladame, pokracujeme
			return true;
		}else if(option == JOptionPane.CANCEL_OPTION){
			//zruseno, nepokracujeme
			return false;
		}
		// Closing the dialog without a choice gives CLOSED_OPTION and, like Cancel, stops the
		// caller.
		return false;
	}

        //pri vyberu jineho nastroje
	private void onChangeTool(int tool){
		
		//nastavit zvoleny nastroj
		selTool = tool;

		//update label
		toolPanel.toolName.setText( canvas.activeTool.name );

		//odselectovani ostatnich nastroju
		if(tool != 0) toolPanel.roundBrushButton.setSelected(false);
		// Every button except the chosen one is deselected here. The caller selects the chosen
		// button itself.
		if(tool != 1) toolPanel.squareBrushButton.setSelected(false);
		if(tool != 2) toolPanel.singleSplineBrushButton.setSelected(false);
		if(tool != 3) toolPanel.splineStripeBrushButton.setSelected(false);
		if(tool != 4) toolPanel.multiSplineBrushButton.setSelected(false);
		if(tool != 5) toolPanel.crazyMultiSplineBrushButton.setSelected(false);
		if(tool != 6) toolPanel.clickSplineBrushButton.setSelected(false);
		if(tool != 7) toolPanel.nailBrushButton.setSelected(false);
		if(tool != 8) toolPanel.roundEraserButton.setSelected(false);


		//update tloustky
		toolPanel.jSlider3.setValue( canvas.activeTool.strokeThickness );


		//obnovit custom slidery jestli pouzivame custom slidery
		if(canvas.activeTool.customSlider1){
			//nastavit slider
			toolPanel.jSlider4.setVisible(true);
			// A hidden slider keeps its last value. Only a tool with customSlider1 gets its value
			// loaded here and written back through the listener.
			toolPanel.jSlider4.setValue( canvas.activeTool.GetCustomSlider1Value() );

			//update labelu
			toolPanel.jLabel4.setVisible(true);
			toolPanel.jLabel4.setText( canvas.activeTool.customSlider1Name );

        	}else{
			//schovat, nastroj ho nepouziva
			toolPanel.jSlider4.setVisible(false);
			toolPanel.jLabel4.setVisible(false);
		}

		//duplikace pro druhy slider
		if(canvas.activeTool.customSlider2){
			//nastavit slider
			toolPanel.jSlider5.setVisible(true);
			toolPanel.jSlider5.setValue( canvas.activeTool.GetCustomSlider2Value() );

			//update labelu
			toolPanel.jLabel5.setVisible(true);
			toolPanel.jLabel5.setText( canvas.activeTool.customSlider2Name );

        	}else{
			//schovat, nastroj ho nepouziva
			toolPanel.jSlider5.setVisible(false);
			toolPanel.jLabel5.setVisible(false);
		}

	}

        //inicializace menu
	private void setMenu(){
		setJMenuBar(mainMenu);
	}

        //metoda, ktera prozene aktivni vrstvu filtrem op
	private void applyFilter(final BufferedImageOp op){
		// Source and destination are the same image, so the layer keeps its image object.
		// ConvolveOp rejects this, which is why gaussianBlur does not use this method.
		op.filter( canvas.layer[canvas.activeLayer].img, canvas.layer[canvas.activeLayer].img );
		//zahozeni kopie v pameti obrazovky, ColorConvertOp ji neoznaci jako zastaralou
		canvas.layer[canvas.activeLayer].img.flush();
		canvas.layer[canvas.activeLayer].graphics = canvas.layer[canvas.activeLayer].img.createGraphics();
		//obnoveni antialiasingu po vytvoreni noveho grafiky
		canvas.layer[canvas.activeLayer].graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		canvas.repaint();
	}

}
