/*
 * Hashes a password given on the command line and prints whether the hash verifies against it. It
 * then writes SQL that creates an entity row and a superuser row linked to it. The username
 * doubles as first name and the surname is fixed.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.openspcoop2.utils.crypt.Password;

public class PasswordHash {

	public static void main(String [] args) throws Exception {
		
		if(args.length!=4) {
			throw new Exception("Usage: "+PasswordHash.class.getName()+" nomeEnte nomeUtenteGestore passwordUtenteGestore fileOutput");
		}
		
		// calcolo dell'hash della password e stampa dell'esito della verifica
		
		String pw = args[2];
		Password p = new Password();
		String hash = p.cryptPw(pw);
		
		// The check result is only printed, so a false result does not stop the file from being
		// written.
		boolean verificaOk = p.checkPw(pw,hash); 
	
		System.out.println(verificaOk);
	
		
		// scrittura delle insert sul file di output
		
		String cognome = "Amministratore";
		String nome = args[1];
		write(getInserts(args[0], args[1], hash, nome, cognome), args[3]);
		
	}
	
	
	private static void write(String content,String path) throws IOException {
		File f = new File(path);
		if(f.exists() == false) {
			f.createNewFile();
		}
		FileOutputStream fOut = null;
		try {
			// Opening without append truncates an existing file, so each run replaces it.
			fOut = new FileOutputStream(f);
			fOut.write(content.getBytes());
		}
		finally {
			if(fOut!= null) {
				try {
					fOut.close();
				}catch(Exception eClose) {}
			}
		}
	}
	
	// raddoppia gli apici singoli per usare il valore dentro un literal SQL
	private static String escapeSql(String value) {
		if(value==null) {
			return null;
		}
		// Example: O'Brien becomes O''Brien.
		return value.replace("'", "''");
	}
	
	private static String getInserts(String nomeEnte, String usernameGestore,String passwordGestore,String nomeGestore,String cognomeGestore) {
		StringBuffer bf = new StringBuffer();
		bf.append("INSERT INTO enti (nome) VALUES ('").append(escapeSql(nomeEnte)).append("');\n");
		
		bf.append("INSERT INTO utenti (username, password, nome, cognome, superuser, id_ente) VALUES ('").
		append(escapeSql(usernameGestore)).append("','").
		append(escapeSql(passwordGestore)).append("','").
		append(escapeSql(nomeGestore)).append("','").
		append(escapeSql(cognomeGestore)).append("',true,").
		append("(SELECT id FROM enti WHERE nome = '").
		append(escapeSql(nomeEnte)).append("'));\n");
	
		return bf.toString();
	}
}
