/*
 * Main window of a tool that builds OP parameter files: seven tabs hold parameter panels and an
 * eighth holds the file name box and the Reset, Export and Exit buttons. Reset calls each panel's
 * reset. Export joins a header comment with each panel's export text in tab order, writes the
 * result to the named file, then shows a dialog telling whether the write worked. Panels end their
 * lines with the shared newline field.
 */
package wannabe.zeus.op;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Herramienta que permite generar ficheros OP con los parametros
 * necesarios para la configuracion del programa.
 */
public class OPCreator extends JFrame {

    /**
     * All panes are created in the constructor before any button can fire, so resetPreset and
     * exportPreset call them without null checks.
     */
    ProgramParameter programPane;
    FSParameter fsPane;
    DEParameter dePane;
    DETPParameter detpPane;
    OPTParameter optPane;
    BPTParameter bptPane;
    SampleParams samplePane;
    
    JButton resetButton;
    JButton exportButton;
    /**
     * Read only when Export is pressed; a relative name is resolved against the JVM's working
     * directory.
     */
    JTextField fileName = new JTextField(10);
    
    JTabbedPane tab = new JTabbedPane();
    /**
     * A new dialog is made on each export; this field lets the close button's listener hide the
     * current one.
     */
    JDialog result;

    public static String name = "Wannabe OP file Generator";
    public static String author = "Ana Ejemplo. LSI. University of Granada";
    public static String date = "6 - 02 - 2005 ";
    /**
     * The platform line separator is used by the panels, but saveStringAsFile rewrites every line
     * ending as "\r\n", so the written file does not depend on this value.
     */
    public static String newline = System.getProperties().getProperty("line.separator");
    
    public OPCreator() {

        programPane = new ProgramParameter();
        fsPane = new FSParameter();
        dePane = new DEParameter();
        detpPane = new DETPParameter();
        optPane = new OPTParameter();
        bptPane = new BPTParameter();
        samplePane = new SampleParams();        
        
        JPanel controlPane = new JPanel();
        controlPane.setLayout(new ColumnLayout());
        JPanel buttonPanel = new JPanel();
        JPanel filePanel = new JPanel();
        // Panel valores por defecto
        buttonPanel.add(new JLabel("Set all params to default values"));
        resetButton = new JButton("Reset");
        resetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                resetPreset();
            }
        });
        buttonPanel.add(resetButton);
        controlPane.add(buttonPanel);
        
        // Panel exportar a fichero
        filePanel.add(new JLabel("File Relative URL:"));
        fileName.setText("generated.op");
        filePanel.add(fileName);
        exportButton = new JButton("Export to file");
        exportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportPreset();
            }
        });
        filePanel.add(exportButton);
        controlPane.add(filePanel);
        
        controlPane.add( new JLabel("Atencion: Los campos de texto se validan "
        							+ "finalizando con la tecla ENTER"));
        controlPane.add( new JPanel());                

        controlPane.add(new JLabel("Wannabe OP file Generator. University of Granada. " 
        		+ date));
        controlPane.add( new JPanel());        
        // Panel salir
        JButton exitButton = new JButton("Exit Application");
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });
        controlPane.add(exitButton);
        
        // Tab order matches the order in which exportPreset joins the panels' sections.
        tab.addTab( "Program", null, programPane);
        tab.addTab( "FS", null, fsPane);
        tab.addTab( "DE", null, dePane);
        tab.addTab( "DETP", null, detpPane);
        tab.addTab( "OPT", null, optPane);
        tab.addTab( "BPT", null, bptPane);
        tab.addTab( "Sample", null, samplePane);
        tab.addTab( "Save & Exit", null, controlPane);
        setTitle("Wannabe OP Parameters");
        // Closing the window ends the JVM, the same as the Exit button; nothing is saved on close.
        addWindowListener( new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
            System.exit(0);}});        
        getContentPane().add(tab);
        pack();
        setVisible(true);
    }
    
    

    /**
     * Pide a todos los paneles que se configuren en sus valores por defecto
     */
    protected void resetPreset() {
        programPane.reset();
        fsPane.reset();
        dePane.reset();
        detpPane.reset();
        optPane.reset();
        bptPane.reset();
        samplePane.reset();
    }

    /**
     * Recopila la información de todos los paneles, la formatea 
     * correctamente y la exporta
     */
    protected void exportPreset() {
 
        Date today = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy, hh:mm");
        // The header is followed by "\n\n", but that blank line never reaches the file, because
        // saveStringAsFile drops empty lines.
        String exportText = "//" + name + " " + dateFormat.format(today) + "\n\n";

        exportText += programPane.export(); 
        exportText += fsPane.export(); 
        exportText += dePane.export();
        exportText += detpPane.export(); 
        exportText += optPane.export(); 
        exportText += bptPane.export(); 
        exportText += samplePane.export(); 
        
        File opfile = new File(fileName.getText());

        result = new JDialog( this, "File Saved ");
        
        JButton close;
        // The button label is the only feedback in the window; details of an error go to standard
        // output.
        if ( saveStringAsFile(exportText, opfile)) {
            close = new JButton("Successfully");
        }
        else {
            close = new JButton("Some error ocurred");
        }
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                result.setVisible(false);
            }
        });
        result.getContentPane().add(close);
        result.pack();
        result.setVisible(true);
    }
    
    /**
     * Guarda un String en un fichero
     */
    private boolean saveStringAsFile(String s, File f) {

        // Splits on both '\r' and '\n' and skips empty tokens, so "a\n\nb\r\n" gives the two lines
        // "a" and "b", written as "a\r\nb\r\n". Blank lines vanish, and every line ending becomes
        // "\r\n".
        StringTokenizer st = new StringTokenizer(s,"\r\n");

        if (f.exists()) {
            f.delete();
        }

        // Try-with-resources closes and flushes the writer; an IOException thrown while closing is
        // also caught below and turns the result into false.
        try (BufferedWriter out = new BufferedWriter(new FileWriter(f))) {
	        
            while( st.hasMoreTokens()) {
                out.write(st.nextToken());
                out.write("\r\n");
            }
	        
            // This is reached only after every token has been written; a failure during the close
            // that follows still goes to the catch block.
            return true;
	    }
	    catch(IOException e){
	        System.out.println("Error escribiendo: " + f.getName() + 
	            					" por " + e);
	        return false;
	    }
	}

    /**
     * The constructor builds and shows the window, and the banner lines are printed after it
     * returns.
     */
    public static void main(String[] args) {
        new OPCreator();
        System.out.println(name + "\n" + author);
        System.out.println("Last version: " + date );
    }
}
