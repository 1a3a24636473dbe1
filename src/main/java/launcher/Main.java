/*
 * Opens a read-only text window that serves as the launcher's log. It then runs the mod sync, the
 * installer and the Minecraft start one after another, and disposes of the window.
 */
package launcher;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Main extends JFrame {

    /**
     * Static so the other classes can log through setText; it is assigned in the constructor, so a
     * Main must exist before setText is called.
     */
    private static JTextArea textArea;

    public Main() {
        super("Launcher");
        textArea = new JTextArea(10, 40);
        textArea.setEditable(false);
        JScrollPane scrollPane = new JScrollPane(textArea);
        getContentPane().add(scrollPane);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        pack();
        setLocationRelativeTo(null); // Centra la ventana en la pantalla
        setVisible(true);
    }

    public static void setText(String text) {
        textArea.setText(textArea.getText() + "\n" + text);
    }

    public static void main(String[] args) {
        JFrame main = new Main();
        try {
        	setText("+Descargando Mods");
			Logic.DowloadMods();
        	setText("+Instalando Quiilt");
			Logic.instalarQuilt();
			setText("De que vas leyendo esto????");
			setText("+Abriendo Minecraft");
			Logic.OpenMinecraft();
		} catch (Exception e) {
			e.printStackTrace();
		}
        main.dispose();
    }
}
