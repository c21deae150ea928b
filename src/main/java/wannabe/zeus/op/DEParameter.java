/*
 * Builds a small Swing form for two density-estimation settings: the number of nearest photons to
 * gather and a search radius. Each setting pairs a checkbox with a reader that starts locked and
 * becomes editable only while the box is ticked. export() writes the ticked settings as name, tab
 * and value lines under a header, and reset() restores the defaults of the ticked settings.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DEParameter extends JPanel {
	
		String param1 = "DE_Nphotons";
		String desc1 = "Indica que se tomaran los DE_Nphotons mas cercanos al punto donde se calcula la iluminacion.";
		JCheckBox check1 = new JCheckBox();
		/**
		 * Default of 13 nearest photons, passed to a reader labelled as taking whole numbers.
		 */
		int default1 = 13;
		Vector1Reader nphotons = new Vector1Reader(" (entero) ", default1);
		
		String param2 = "DE_Radius";
		String desc2 = "DE=PM: Distancia maxima a la que se va a buscar impactos de fotones. DETP: Radio del disco";
		JCheckBox check2 = new JCheckBox();
		/**
		 * Default radius of 0.1, passed as a float to a reader labelled as taking real numbers.
		 */
		float default2 = 0.1f;
		Vector1Reader radius = new Vector1Reader(" (real) ", default2);
		
      public DEParameter() {
      		      	
      	setLayout(new ColumnLayout());
      	
         	JPanel panel1 = new JPanel(); 
		panel1.setLayout(new ColumnLayout());
			
			JPanel line1 = new JPanel();
			check1.addActionListener(new ActionListener() {
		                public void actionPerformed(ActionEvent e) {
		                        nphotons.setEditable(check1.isSelected());
		                }
		        });
			line1.add(check1);
			line1.add(new JLabel(param1));
			// Locked until check1 is ticked, matching export(), which skips unticked settings.
			nphotons.setEditable(false);
		        line1.add(nphotons);
		
		panel1.add(line1);
		panel1.add(new JLabel(desc1));
		    		    
         	JPanel panel2 = new JPanel(); 
		panel2.setLayout(new ColumnLayout());
		
			JPanel line2 = new JPanel();
			check2.addActionListener(new ActionListener() {
		                public void actionPerformed(ActionEvent e) {
		                        radius.setEditable(check2.isSelected());
		                }
		        });
			line2.add(check2);
			line2.add(new JLabel(param2));
			radius.setEditable(false);
		        line2.add(radius);
		
		panel2.add(line2);
		panel2.add(new JLabel(desc2));		

		add(panel1);
		add(panel2);
      
	}
	
	/**
	 * For example, with both boxes ticked and the defaults left in place, the header is followed
	 * by a DE_Nphotons line and a DE_Radius line, each carrying its reader's getData() value. With
	 * neither ticked, the result is the empty string.
	 */
	public String export() {	
     	StringBuffer txt = new StringBuffer();
     	String begin = "\n// DE Parameters\n";
     	
     	if(check1.isSelected()) 
     		txt.append(param1 + "\t" + nphotons.getData() + OPCreator.newline);
     	
     	if(check2.isSelected()) 
     		txt.append(param2 + "\t" + radius.getData() + OPCreator.newline);
     	  
     	if(txt.length() > 0) 
     		return (begin + txt.toString());
     	else return "";
     		
	}
	
	/**
	 * Only settings whose checkbox is currently ticked get their default back. Checkbox selection
	 * itself is never changed here.
	 */
	public void reset() {
       if(check1.isSelected()) nphotons.setData(default1);
       if(check2.isSelected()) radius.setData(default2);
	}
		
}
