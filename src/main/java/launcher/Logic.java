/*
 * Holds the steps that Main runs in order: syncing the mods, running the bundled Fabric installer
 * for Minecraft 1.20.1, and starting the Minecraft launcher. The installer jar is copied from the
 * classpath to a temp file so that a separate java process can run it. Its output is passed line
 * by line to the window.
 */
package launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class Logic {
	
    public static void DowloadMods() {
    	Dowloader.dowloadMods();
    }
    public static void OpenMinecraft() {
        try {
            // The path can be overridden with the launcher.minecraft system property; exec returns
            // without waiting for the program.
            Runtime.getRuntime().exec(System.getProperty("launcher.minecraft", "C:\\XboxGames\\Minecraft Launcher\\Content\\Minecraft.exe"));
        } catch (IOException e) {
        	Main.setText("-Error al abrir minecraft launcher");
            e.printStackTrace();
        }
    }
    
    public static void instalarQuilt() throws IOException {
        try {
            String nombreJar = "fabric-installer-1.0.0.jar";
            InputStream jarStream = Main.class.getClassLoader().getResourceAsStream(nombreJar);
            if (jarStream != null) {
                // A resource inside the launcher's own jar cannot be run directly by another
                // process, so it is written out to a real file, which is deleted on JVM exit.
                File tempFile = File.createTempFile("fabric-installer-1.0.0", ".jar");
                tempFile.deleteOnExit();
                try (OutputStream outputStream = new FileOutputStream(tempFile)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in chunks of up to 1024 bytes until read returns -1, writing only the
                    // bytes actually read.
                    while ((length = jarStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                String rutaJar = tempFile.getAbsolutePath();
                String[] comando = {"java", "-jar", rutaJar,"client", "-mcversion", "1.20.1"};
                Process proceso = Runtime.getRuntime().exec(comando);
                BufferedReader reader = new BufferedReader(new InputStreamReader(proceso.getInputStream()));
                String linea;
                // readLine blocks, so this loop ends only when the installer closes its standard
                // output.
                while ((linea = reader.readLine()) != null) {
                	Main.setText(linea);
                }
            } else {
            	Main.setText("No se pudo encontrar el archivo jar en el classpath.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
