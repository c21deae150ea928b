/*
 * Builds one optional Sample_Frames row and its text. Clicking the box toggles whether the frames
 * field accepts typing. export() writes the name, a tab and the value below a section header, and
 * an unticked row yields an empty string and no header.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SampleParams extends JPanel {
	
		String param1 = "Sample_Frames";
		String desc1 = "Numero de fotogramas en que se muestrea la trayectoria del movil.";
		JCheckBox check1 = new JCheckBox();
		int default1 = 1;
		Vector1Reader frames = new Vector1Reader(" (entero) ", default1);
		
      public SampleParams() {
      		      	
      	setLayout(new ColumnLayout());
      	
         	JPanel panel1 = new JPanel(); 
		panel1.setLayout(new ColumnLayout());
			
			JPanel line1 = new JPanel();
			check1.addActionListener(new ActionListener() {
		                public void actionPerformed(ActionEvent e) {
		                        frames.setEditable(check1.isSelected());
		                }
		        });
			line1.add(check1);
			line1.add(new JLabel(param1));
			frames.setEditable(false);
		        line1.add(frames);
		
		panel1.add(line1);
		panel1.add(new JLabel(desc1));

		add(panel1);
      
	}
	
	public String export() {	
     	StringBuffer txt = new StringBuffer();
     	String begin = "\n// Sample Parameters\n";
     	
     	// frames holds a float, so 3 entered is written as 3.0.
     	if(check1.isSelected()) 
     		txt.append(param1 + "\t" + frames.getData() + OPCreator.newline);
     	  
     	if(txt.length() > 0) 
     		return (begin + txt.toString());
     	else return "";
     		
	}
	
	public void reset() {
       // Testing isEnabled rather than isSelected means 1.0 is put back in ticked and unticked
       // rows alike, and the tick and editability stay as they were.
       if(check1.isEnabled()) frames.setData(default1);
	}
		
}
