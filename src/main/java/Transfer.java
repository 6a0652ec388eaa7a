/*
 * Moves a whole-dollar amount from the signed-in account, found by index current in a shared list
 * of Data records, to another account in that list chosen by user name. The Transfer handler
 * checks in order that all three input fields are filled, the PIN matches, the amount parses as an
 * int and is at least $20, the sender's balance covers it, and a receiver exists. The first check
 * that fails shows a warning and stops the handler. Only when every check passes are both balances
 * changed: the sender is debited and the receiver credited. Back to Menu hands the same list and
 * index to a new StartATM and disposes this frame.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class Transfer extends JFrame implements ActionListener{
   private static final long serialVersionUID = 1L;
   ArrayList<Data> data;
   int current;
   JPasswordField txtpin     = new JPasswordField(25);
   JTextField     txttnsf     = new JTextField(25);
   JTextField     txtuser2	 = new JTextField(25);
   /**
    * Read-only; after a transfer it shows the receiver's new balance, not the sender's.
    */
   JTextField     txtbal 	 = new JTextField(25);
   JLabel         lblpin    = new JLabel("Pin Number: ");
   JLabel         lbltnsf   = new JLabel("Transfer: ");
   JLabel         lbluser2   = new JLabel("User Name: ");
   JLabel         lblbal    = new JLabel("Balance: ");
   JButton        btnOk     = new JButton("Back to Menu");
   JButton        btnTransfer = new JButton("Transfer");
   JLabel         lblyour   = new JLabel("Your Account");
   JLabel         lblReciever = new JLabel("Receiver Account");
   
   public Transfer(ArrayList<Data> ndata,int ncurrent){
      super("Transfer Funds Transaction");
      data = ndata;
      current = ncurrent;
      JPanel pane = new JPanel();
      pane.setLayout(null);
      pane.add(txtpin);
      pane.add(txttnsf);
      pane.add(lblpin);
      pane.add(lbltnsf);
      pane.add(txtuser2);
      pane.add(txtbal);
      pane.add(lbluser2);
      pane.add(lblbal);
      pane.add(btnOk);
      pane.add(btnTransfer);
      pane.add(lblyour);
      pane.add(lblReciever);
      lblpin.setBounds(10, 40, 80, 20);
      lbltnsf.setBounds(10, 60, 80, 20);
      txtpin.setBounds(100, 40, 100, 20);
      txttnsf.setBounds(100, 60, 100, 20);
      lbluser2.setBounds(270, 40, 80, 20);
      lblbal.setBounds(270, 60, 80, 20);
      txtuser2.setBounds(350, 40, 100, 20);
      txtbal.setBounds(350, 60, 100, 20);
      lblyour.setBounds(100,10, 140, 20);
      lblReciever.setBounds(350,10, 140, 20);
      btnOk.setBounds(175, 140, 140, 20);
      btnTransfer.setBounds(190, 110, 100, 20);
      btnOk.addActionListener(this);
      btnTransfer.addActionListener(this);
      txtbal.setEditable(false);
      setContentPane(pane);
      // The close box is disabled, so the user reaches the menu only through Back to Menu.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      pane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
            "Transfer Transaction"));
      btnTransfer.setToolTipText("Click First then Enter Your Money to Transfer");
      btnOk.setToolTipText("Click To Back to Menu");
      btnOk.setForeground(Color.yellow);
      btnTransfer.setForeground(Color.yellow);
      btnOk.setBackground(Color.black);
      btnTransfer.setBackground(Color.black);
      lblyour.setForeground(Color.red);
      lblReciever.setForeground(Color.red);
   }

   @Override
   public void actionPerformed(ActionEvent e){

      Object source = e.getSource();
      if( source == btnOk){
         StartATM panel = new StartATM(data,current);
         panel.setSize(330, 300);
         panel.setVisible(true);
         panel.setResizable(false);
         panel.setLocation(400, 250);
         this.dispose();
      }
      else if (source == btnTransfer){
         String pin = txtpin.getText();
         String transfer = txttnsf.getText();
         String user = txtuser2.getText();
         // Only length is checked, so a field holding just spaces counts as filled and is judged
         // by the later checks.
         if(pin.length() == 0 || transfer.length() == 0 || user.length() == 0 ){
                  JOptionPane.showMessageDialog(null, "Some Fields are empty", "WARNING"
                  ,JOptionPane.WARNING_MESSAGE);
         }
         else{
            // Exact string comparison. On a mismatch only the PIN field is cleared, and the amount
            // and user name stay.
            if(pin.compareTo(data.get(current).getPin()) != 0){
               JOptionPane.showMessageDialog(null, "PIN is incorrect!", "Security Pin"
               ,JOptionPane.WARNING_MESSAGE);
               txtpin.setText("");
               txtpin.requestFocus(true);
            }
            else{
               try{
                  // Text that is not a plain integer, including a decimal or a value outside int
                  // range, jumps to the NumberFormatException catch below before any balance is
                  // read or changed.
                  int amount = Integer.parseInt(transfer);
                  Data update = data.get(current);
                  if(amount < 20) {
                     JOptionPane.showMessageDialog(null, "The Minimum cash to transfer is $20"
                     ,"Minimum", JOptionPane.INFORMATION_MESSAGE);
                     txttnsf.setText("");
                     txttnsf.requestFocus(true);
                  }
                  else{
                     // An amount equal to the balance is allowed and leaves the sender at zero.
                     // The receiver search runs only after this check passes.
                     if(update.getBalance() >= amount){
                     	boolean found = false;
                     	// Holds the index of the matched receiver. It is read only when found is
                     	// true, so its starting 0 never selects an account by itself.
                     	int other=0;
                     	// the last other account whose user name matches receives the funds
                     	for(int i=0; i<data.size(); i++){
                     		// The comparison is an exact, case-sensitive match. The current user's
                     		// own account is skipped, so it cannot be the receiver.
                     		if(data.get(i).getUser().compareTo(user)== 0 && i != current){
                     			found = true;
                     			other = i;
                     		}
                     	}
                     	if(found){
                     		// Example: a sender balance of 100, an amount of 30 and a receiver
                     		// balance of 50 give the sender 70 and the receiver 80. The 80 goes
                     		// into the receiver balance field and the 70 into the message.
                     		int newbalance = update.getBalance() - amount;
                     		update.setBalance(newbalance);
                     		data.set(current,update);
                     		Data update2 = data.get(other);
                     		int newbal = update2.getBalance() + amount;
                     		update2.setBalance(newbal);
                     		data.set(other,update2);
                     		txtbal.setText(""+newbal);
                     		JOptionPane.showMessageDialog(null, "You Transfer $"+amount+" Current Balance $"
                              	+newbalance, "Success", JOptionPane.INFORMATION_MESSAGE);
                     		// All input fields are cleared after success, so a repeated click hits
                     		// the empty-field check instead of sending the transfer again.
                     		txttnsf.setText("");
                     		txtpin.setText("");
                     		txtuser2.setText("");
                     		txtpin.requestFocus(true);
                     		
                     	}
                     	else{
                     		// No balance has changed on this path, since both updates sit inside
                     		// the found branch, and the fields are left as typed.
                     		JOptionPane.showMessageDialog(null, "Receiver Account User not found"
                  			,"Receiver", JOptionPane.WARNING_MESSAGE);
                     	}
                    } 
                  	else {
                     	JOptionPane.showMessageDialog(null, "Insufficient funds to transfer $"+amount
                     	,"Insufficient", JOptionPane.WARNING_MESSAGE);
                     	txttnsf.setText("");
                     	txttnsf.requestFocus(true);
                  	}
                  }//for the else 
               }//for the try
               catch(NumberFormatException nfe){
                  JOptionPane.showMessageDialog(null, "Enter dollar amount to Transfer "+
                     "in whole number", "Transfer", JOptionPane.INFORMATION_MESSAGE);
                  txttnsf.setText("");
                  txttnsf.requestFocus(true);
               }
            }//for this else
         }//for the first else
      }//end of else if
   }//end of actionPerformed
}//end of the class
