/*
 * Builds a Swing form for twelve path-tracer settings and turns the ticked ones into text lines.
 * Each setting has a name, a description, a checkbox, a default and a reader widget. Ticking a
 * checkbox makes its reader editable, and export() writes only the ticked settings. The
 * rendering-method combo box controls a two-tab pane through activatePane, so only the tab whose
 * index matches the chosen method is enabled: 0 for Vertex and 1 for Pixel. reset() puts values
 * back to their defaults and leaves checkbox and tab state alone.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.vecmath.Vector2f;
import javax.vecmath.Vector3f;

/**
 * Each setting follows the same pattern: a paramN name, a descN text, a checkN box, a defaultN
 * value and a reader. Adding a setting means touching the field list, the constructor, export()
 * and reset() in step.
 */
public class BPTParameter extends JPanel {
      
      /**
       * Holds the Vertex tab at index 0 and the Pixel tab at index 1. activatePane uses the combo
       * box index directly as the tab index, so this order must match values1.
       */
      JTabbedPane tab;
      
      /**
       * Must equal the number of tabs added to tab. activatePane calls setEnabledAt for every
       * index below it, and JTabbedPane throws IndexOutOfBoundsException for an index with no tab.
       */
      int nGroups = 2;
      
      String param1 = "PT_Render";
	String desc1 = "Metodo de rendering utilizado en el path-tracer";
	JCheckBox check1 = new JCheckBox();
	/**
	 * Must be one of values1. "Pixel" is index 1, which is why the constructor preselects tab
	 * index 1.
	 */
	String default1 = "Pixel";
	/**
	 * The position of each entry is the tab index it activates, so reordering these means
	 * reordering the addTab calls.
	 */
	String[] values1 = {"Vertex", "Pixel"};
	JComboBox render = new JComboBox(values1);
		
      String param2 = "PT_Samples";
	String desc2 = "Numero de muestras empleadas en la estimacion de radiancia usando el algoritmo de path-tracing.";
	JCheckBox check2 = new JCheckBox();
	int default2 = 100;
	Vector1Reader samples = new Vector1Reader(" (entero) ", default2);
		
      String param3 = "PT_Depth";
	String desc3 = "Profundidad maxima del path-walk en el calculo recursivo.";
	JCheckBox check3 = new JCheckBox();
	int default3 = 4;
	Vector1Reader depth = new Vector1Reader(" (entero) ", default3);
	
	String param4 = "PT_Viewer";
	String desc4 = "Posicion del observador en la escena. Si no se incluye, se toma el observador calculado por GRF usando la caja englobante.";
	JCheckBox check4 = new JCheckBox();
	Vector3f default4 = new Vector3f();
	Vector3Reader viewer = new Vector3Reader(" valor ", default4);

	String param5 = "PT_VLook";
	String desc5 = "Vector LookAt del modelo de camara. Complementa a la informacion del parametro PT_Viewer.";
	JCheckBox check5 = new JCheckBox();
	Vector3f default5 = new Vector3f(0, 0, -1);
	Vector3Reader look = new Vector3Reader(" valor ", default5);
      
	String param6 = "PT_VUp";
	String desc6 = "Vector Up del modelo de camara. Complementa a la informacion del parametro PT_Viewer.";
	JCheckBox check6 = new JCheckBox();
	Vector3f default6 = new Vector3f(0, 1, 0);
      Vector3Reader up = new Vector3Reader(" valor ", default6);

	String param7 = "PT_VFov";
	String desc7 = "Angulo en grados para el parametro FieldOfView del modelo de camara. Complementa a la informacion del parametro PT_Viewer.";
	JCheckBox check7 = new JCheckBox();
	/**
	 * A float default is given here, while the PT_Samples and PT_Depth readers receive int
	 * defaults.
	 */
	float default7 = 60.0f;
      Vector1Reader fov = new Vector1Reader(" (doble) ", default7);
                        
	String param8 = "PT_Render_Resolution";
	String desc8 = "Indica el valor de resolucion de la imagen de la imagen generada. Solo necesario para el metodo PT_Render Pixel";
	JCheckBox check8 = new JCheckBox();
	/**
	 * A default of 300 by 300 pixels, used only when PT_Render is Pixel, since this setting sits
	 * on the Pixel tab.
	 */
	Vector2f default8 = new Vector2f(300, 300);
	Vector2Reader renderResolution = new Vector2Reader(" (entero) ", default8);

	String param9 = "PT_Render_SampleRes";
	String desc9 = "Resolucion de muestreado del area del pixel. Solo necesario para el metodo PT_Render Pixel";
	JCheckBox check9 = new JCheckBox();
	/**
	 * One sample per pixel along each axis, so each pixel area is sampled once by default.
	 */
	Vector2f default9 = new Vector2f(1, 1);
	Vector2Reader sampleRes = new Vector2Reader(" (entero) ", default9);

	String param10 = "PT_Output_Image";
	String desc10 = "Nombre de la imagen de salida. Se le antecede los valores PT_Samples y PT_Render_Resolution. El usuario puede elegir la extension entre: tga, tif y ppm";
	JCheckBox check10 = new JCheckBox();
	String default10 = "snapshot.tif";
	StringReader outputImage = new StringReader(" valor ", default10);

	String param11 = "PT_Output_File";
	String desc11 = "Nombre del fichero igrf, si el metodo utilizado que exporta las irradiancias calculadas";
	JCheckBox check11 = new JCheckBox();
	String default11 = "ptFile.igrf";
	StringReader outputFile = new StringReader(" valor ", default11);
	
	String param12 = "PT_Autofinish";
	String desc12 = "En el caso verdadero, genera el fichero de salida y termina la aplicacion. En el otro caso una ventana nos muestra la imagen resultado.";
	JCheckBox check12 = new JCheckBox();
	boolean default12 = true;
	BooleanReader autofinish = new BooleanReader(" valor ", default12);
      	    	
      public BPTParameter() {
		
	      setLayout(new ColumnLayout());
             	      
             // Each setting gets a column panel holding one line of checkbox, name and reader,
             // with its description label underneath.
             JPanel panel1 = new JPanel(); 
	      panel1.setLayout(new ColumnLayout());
	      
         	JPanel line1 = new JPanel();
			
         	// Besides unlocking the combo box, ticking re-applies activatePane, so the tab state
         	// follows the current choice.
         	check1.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			    render.setEnabled(check1.isSelected());
			    activatePane(render.getSelectedIndex());
		    }
		});
         	line1.add(check1);
         	  	
         	line1.add(new JLabel(param1));
         	// Every reader starts locked and is only unlocked by its checkbox, so values cannot be
         	// edited for settings that export() would skip.
         	render.setEnabled(false);
         	line1.add(new JLabel(" valor "));
         	line1.add(render);
         	
         	// The default is selected before the listener below is attached. That listener calls
         	// activatePane, which dereferences tab, and tab is only created further down, so an
         	// event here would reach a null tab.
         	render.setSelectedItem(default1);
         	render.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			    activatePane(render.getSelectedIndex());
		    }
		});

         	panel1.add(line1);
		panel1.add(new JLabel(desc1));
			
		// Created after panel1 is built but before the panels that end up inside it. It is added
		// to this panel last, so it appears at the bottom of the form.
		tab = new JTabbedPane();
		
             	JPanel panel2 = new JPanel(); 
	      	panel2.setLayout(new ColumnLayout());
	      
	         JPanel line2 = new JPanel();
		         
	         	     check2.addActionListener(new ActionListener() {
		               public void actionPerformed(ActionEvent e) {
			               samples.setEditable(check2.isSelected());
		               }
		         });
		         line2.add(check2);
		         
		         line2.add(new JLabel(param2));
		         samples.setEditable(false);
        	      line2.add(samples);
		
		panel2.add(line2);
		panel2.add(new JLabel(desc2));
	      
             	JPanel panel3 = new JPanel(); 
	      	panel3.setLayout(new ColumnLayout());
	      
	         JPanel line3 = new JPanel();
		         
	         	     check3.addActionListener(new ActionListener() {
		               public void actionPerformed(ActionEvent e) {
      			         depth.setEditable(check3.isSelected());
			         }
		         });
		         line3.add(check3);
		         
		         line3.add(new JLabel(param3));
		         depth.setEditable(false);
        	      line3.add(depth);
		
		panel3.add(line3);
		panel3.add(new JLabel(desc3));
         	
		// Render, Samples and Depth sit on the form itself because they apply to both methods. The
		// same holds for Viewer and Autofinish, added below.
		add(panel1);
		add(panel2);
		add(panel3);
		
	 	JPanel panel4 = new JPanel();
	      	panel4.setLayout(new ColumnLayout());
	      	
	      	JPanel line4 = new JPanel();
       		check4.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 viewer.setEditable(check4.isSelected());
		         }
		 });
		 line4.add(check4);
		 
		 line4.add(new JLabel(param4));
		 viewer.setEditable(false);
        	 line4.add(viewer);
		
		panel4.add(line4);
		panel4.add(new JLabel(desc4));
		
		add(panel4);
		
	 	JPanel panel5 = new JPanel();
	      	panel5.setLayout(new ColumnLayout());
	      	
	      	JPanel line5 = new JPanel();
       		check5.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 look.setEditable(check5.isSelected());
		         }
		 });
		 line5.add(check5);
		 
		 line5.add(new JLabel(param5));
		 look.setEditable(false);
        	 line5.add(look);
		
		panel5.add(line5);
		panel5.add(new JLabel(desc5));
		
	 	JPanel panel6 = new JPanel();
	      	panel6.setLayout(new ColumnLayout());
	      	
	      	JPanel line6 = new JPanel();
       		check6.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 up.setEditable(check6.isSelected());
		         }
		 });
		 line6.add(check6);
		 
		 line6.add(new JLabel(param6));
		 up.setEditable(false);
        	 line6.add(up);
		
		panel6.add(line6);
		panel6.add(new JLabel(desc6));
		
	 	JPanel panel7 = new JPanel();
	      	panel7.setLayout(new ColumnLayout());
	      	
	      	JPanel line7 = new JPanel();
       		check7.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 fov.setEditable(check7.isSelected());
		         }
		 });
		 line7.add(check7);
		 
		 line7.add(new JLabel(param7));
		 fov.setEditable(false);
        	 line7.add(fov);
		
		panel7.add(line7);
		panel7.add(new JLabel(desc7));
		
	 	JPanel panel8 = new JPanel();
	      	panel8.setLayout(new ColumnLayout());
	      	
	      	JPanel line8 = new JPanel();
       		check8.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 renderResolution.setEditable(check8.isSelected());
		         }
		 });
		 line8.add(check8);
		 
		 line8.add(new JLabel(param8));
		 renderResolution.setEditable(false);
        	 line8.add(renderResolution);
		
		panel8.add(line8);
		panel8.add(new JLabel(desc8));
		
	 	JPanel panel9 = new JPanel();
	      	panel9.setLayout(new ColumnLayout());
	      	
	      	JPanel line9 = new JPanel();
       		check9.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 sampleRes.setEditable(check9.isSelected());
		         }
		 });
		 line9.add(check9);
		 
		 line9.add(new JLabel(param9));
		 sampleRes.setEditable(false);
        	 line9.add(sampleRes);
		
		panel9.add(line9);
		panel9.add(new JLabel(desc9));
		
	 	JPanel panel10 = new JPanel();
	      	panel10.setLayout(new ColumnLayout());
	      	
	      	JPanel line10 = new JPanel();
       		check10.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 outputImage.setEditable(check10.isSelected());
		         }
		 });
		 line10.add(check10);
		 
		 line10.add(new JLabel(param10));
		 outputImage.setEditable(false);
        	 line10.add(outputImage);
		
		panel10.add(line10);
		panel10.add(new JLabel(desc10));
		
	 	JPanel panel11 = new JPanel();
	      	panel11.setLayout(new ColumnLayout());
	      	
	      	JPanel line11 = new JPanel();
       		check11.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 outputFile.setEditable(check11.isSelected());
		         }
		 });
		 line11.add(check11);
		 
		 line11.add(new JLabel(param11));
		 outputFile.setEditable(false);
        	 line11.add(outputFile);
		
		panel11.add(line11);
		panel11.add(new JLabel(desc11));
			   
         JPanel panel12 = new JPanel(); 
	      panel12.setLayout(new ColumnLayout());
	         JPanel line12 = new JPanel();
         	check12.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		                 autofinish.setEditable(check12.isSelected());
		         }
		 });
         	line12.add(check12);
          	line12.add(new JLabel(param12));
         	autofinish.setEditable(false);
         	line12.add(autofinish);
         panel12.add(line12);
		panel12.add(new JLabel(desc12));
		add(panel12);
		
		// The Vertex tab holds only PT_Output_File, which is therefore offered only for that
		// method.
		JPanel sub1 = new JPanel();
		 sub1.setLayout(new ColumnLayout());
		 sub1.add(panel11);
		 
		tab.addTab("Vertex", null, sub1);

		
		// The Pixel tab collects the camera vectors, field of view, resolutions and output image,
		// all of which apply only to pixel rendering.
		JPanel sub2 = new JPanel();
		 sub2.setLayout(new ColumnLayout());
		 sub2.add(panel5);
		 sub2.add(panel6);
		 sub2.add(panel7);
		 sub2.add(panel8);
		 sub2.add(panel9);
		 sub2.add(panel10);
		  
		tab.addTab("Pixel", null, sub2);
		
		// Matches default1 ("Pixel", index 1) because the combo box listener was not yet attached
		// when the default was set, so activatePane has not run.
		tab.setSelectedIndex(1);
		// The whole pane is disabled, so the visible tab changes only when activatePane reacts to
		// the combo box.
		tab.setEnabled(false);
		
		add(tab);
      
	}
	
	/**
	 * Selects the tab for the chosen method and enables only that one. For example, choosing
	 * "Vertex" gives paneNumber 0: tab 0 is selected and enabled, and tab 1 is disabled.
	 */
	protected void activatePane(int paneNumber) {	 		 
	 	 tab.setSelectedIndex(paneNumber);
	 	 
	 	 for(int i = 0; i < nGroups; i++)
	 	 	if(paneNumber != i) tab.setEnabledAt(i, false);
	 	 	else tab.setEnabledAt(i, true);
 	 	
	}
	
	/**
	 * Builds one line per ticked setting in the form name, tab, value, OPCreator.newline, taking
	 * each value from its reader's getData(). The lines follow the declaration order, whatever tab
	 * is active.
	 */
	public String export() {	
     	StringBuffer txt = new StringBuffer();
     	// Prepended only when at least one line was written, so an unticked form contributes
     	// nothing at all.
     	String begin = "\n// BPT Parameters \n";
     	
     	// The selected item is written as the combo box holds it, so the value is "Vertex" or
     	// "Pixel".
     	if(check1.isSelected()) 
     		txt.append(param1 + "\t" + render.getSelectedItem() + OPCreator.newline);
     	
     	if(check2.isSelected()) 
     		txt.append(param2 + "\t" + samples.getData() + OPCreator.newline);
     	
     	if(check3.isSelected()) 
     		txt.append(param3 + "\t" + depth.getData() + OPCreator.newline);
     	  
     	if(check4.isSelected()) 
     		txt.append(param4 + "\t" + viewer.getData() + OPCreator.newline);
     	
     	if(check5.isSelected()) 
     		txt.append(param5 + "\t" + look.getData() + OPCreator.newline);
     	  
     	if(check6.isSelected()) 
     		txt.append(param6 + "\t" + up.getData() + OPCreator.newline);
     	  
     	if(check7.isSelected()) 
     		txt.append(param7 + "\t" + fov.getData() + OPCreator.newline);
     		
     	if(check8.isSelected()) 
     		txt.append(param8 + "\t" + renderResolution.getData() + OPCreator.newline);
     		
     	if(check9.isSelected()) 
     		txt.append(param9 + "\t" + sampleRes.getData() + OPCreator.newline);
     	 	  
     	if(check10.isSelected()) 
     		txt.append(param10 + "\t" + outputImage.getData() + OPCreator.newline);
     		
     	if(check11.isSelected()) 
     		txt.append(param11 + "\t" + outputFile.getData() + OPCreator.newline);
     	  
     	if(check12.isSelected()) 
     		txt.append(param12 + "\t" + autofinish.getData() + OPCreator.newline);
     	  
     	// For example, if only PT_Samples is ticked, the result is the header followed by
     	// "PT_Samples", a tab, the samples reader's data and OPCreator.newline. If nothing is
     	// ticked, the result is the empty string.
     	if(txt.length() > 0) 
     		return (begin + txt.toString());
     	else return "";
     		
	}
	
	/**
	 * Writes each default back into its reader when the matching checkbox is enabled. It changes
	 * neither checkbox selection nor reader editability, so a later export() writes the same
	 * setting names with default values.
	 */
	public void reset() {
       if(check1.isEnabled()) render.setSelectedItem(default1);
       if(check2.isEnabled()) samples.setData(default2);
       if(check3.isEnabled()) depth.setData(default3);
       if(check4.isEnabled()) viewer.setData(default4);
       if(check5.isEnabled()) look.setData(default5);
       if(check6.isEnabled()) up.setData(default6);
       if(check7.isEnabled()) fov.setData(default7);
       if(check8.isEnabled()) renderResolution.setData(default8);
       if(check9.isEnabled()) sampleRes.setData(default9);
       if(check10.isEnabled()) outputImage.setData(default10);
       if(check11.isEnabled()) outputFile.setData(default11);
       if(check12.isEnabled()) autofinish.setData(default12); 
  	}
		
}
