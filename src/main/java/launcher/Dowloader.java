/*
 * Keeps the Minecraft mods folder under APPDATA in step with a git repository. If the folder
 * already opens as a repository, it pulls; otherwise it wipes the folder and clones it again.
 * Progress and errors are written to the launcher window through Main.setText.
 */
package launcher;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.GitAPIException;

public class Dowloader {

	public static void dowloadMods() {
		File location = new File(System.getenv("APPDATA")+"/.minecraft/mods");

	    try {
	        // Git.open throws an IOException when the folder is not a repository, which sends
	        // control to the clone branch.
	        Git git = Git.open(location);
	        git.pull().call();
	        Main.setText("+El repositorio existe");
	        Main.setText("+No es nevcesario descargar");
	    } catch (IOException e) {
	    	Main.setText("-El repositorio no existe");
	    	if (cloneRepo(location))
	    		Main.setText("+Los archivos se han descargado con exito");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	private static boolean cloneRepo(File location) {

		try {
			// A clone needs an empty or missing target, so the old contents are removed first; a
			// failed delete is only reported and the clone still runs.
			FileUtils.deleteDirectory(location);
		} catch (IOException e) {
			Main.setText("-Error al borrar los archivos");
			e.printStackTrace();
		}
		Main.setText("+Descargando archivos en " + location.toString());
		try {
			Git.cloneRepository().setURI(System.getProperty("launcher.mods", "https://repo.example/modpack/mods"))
					.setDirectory(location).call();
			return true;
		} catch (GitAPIException e) {
			Main.setText("-Error al descargar los archivos");
			e.printStackTrace();
			return false;
		}
	}
}
