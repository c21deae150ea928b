/*
 * Builds one optional OPT_OctreeDepth row and renders it as text. The box's listener makes the
 * depth field editable only while the box is ticked. export() emits the name, a tab and the value
 * after a section header, and returns an empty string when the row is unticked, so no header
 * appears.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OPTParameter extends JPanel {
	
		String param1 = "OPT_OctreeDepth";
		String desc1 = "Profundidad maxima del octree que acelera la busqueda de intersecciones.";
		JCheckBox check1 = new JCheckBox();
		int default1 = 8;
		Vector1Reader octreeDepth = new Vector1Reader(" (entero) ", default1);
		
      public OPTParameter() {
      		      	
      	setLayout(new ColumnLayout());
      	
         	JPanel panel1 = new JPanel(); 
		panel1.setLayout(new ColumnLayout());
			
			JPanel line1 = new JPanel();
			check1.addActionListener(new ActionListener() {
		                public void actionPerformed(ActionEvent e) {
		                        octreeDepth.setEditable(check1.isSelected());
		                }
		        });
			line1.add(check1);
			line1.add(new JLabel(param1));
			octreeDepth.setEditable(false);
		        line1.add(octreeDepth);
		
		panel1.add(line1);
		panel1.add(new JLabel(desc1));

		add(panel1);
      
	}
	
	public String export() {	
     	StringBuffer txt = new StringBuffer();
     	String begin = "\n// OPT Parameters\n";
     	
     	// The depth is kept as a float, so 12 entered is written as 12.0.
     	if(check1.isSelected()) 
     		txt.append(param1 + "\t" + octreeDepth.getData() + OPCreator.newline);
     	  
     	if(txt.length() > 0) 
     		return (begin + txt.toString());
     	else return "";
     		
	}
	
	public void reset() {
       // The condition checks whether the box is enabled, and nothing in this class disables it,
       // so the default of 8.0 returns whatever the tick state.
       if(check1.isEnabled()) octreeDepth.setData(default1);
	}
		
}
