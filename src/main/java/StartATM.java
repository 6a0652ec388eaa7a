/*
 * Shows the account menu and hands the chosen task to a separate screen. The constructor places
 * four buttons that all report to one actionPerformed. That method builds the screen matching the
 * clicked button with the same shared list and account index, shows it, and closes the menu.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Menu for the account at index current in the shared list; each button opens its screen on the
 * same list and index.
 */
public class StartATM extends JFrame implements ActionListener{
   private static final long serialVersionUID = 1L;

   ArrayList<Data> data;
   /**
    * Index into data of the logged-in account; it is passed on unchanged, so it must stay valid
    * for that list.
    */
   int            current;

   JButton        btnBalance  = new JButton("Balance Inquiry");
   JButton        btnDeposit  = new JButton("Deposit");
   JButton        btnWithdraw = new JButton("Withdraw");
   JButton        btnTransfer = new JButton("Transfer");

   public StartATM(ArrayList<Data> ndata,int ncurrent){
      super("ATM Menu");
      data = ndata;
      current = ncurrent;
      JPanel pane = new JPanel();
      pane.setLayout(null);
      JButton[] buttons = {btnBalance, btnDeposit, btnWithdraw, btnTransfer};
      for(int i=0; i<buttons.length; i++){
         pane.add(buttons[i]);
         // Each button sits 40 pixels below the previous one: y = 40, 80, 120, 160 for i = 0 to 3.
         buttons[i].setBounds(80, 40 + 40*i, 160, 25);
         buttons[i].addActionListener(this);
         buttons[i].setForeground(Color.yellow);
         buttons[i].setBackground(Color.black);
      }
      setContentPane(pane);
      this.setDefaultCloseOperation(EXIT_ON_CLOSE);
      pane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
            "Main Menu"));
   }

   @Override
   public void actionPerformed(ActionEvent e) {

      Object source = e.getSource();
      JFrame screen;
      if( source == btnBalance){
         screen = new Balance(data,current);
         screen.setSize(300, 200);
      }
      else if (source == btnDeposit){
         screen = new Deposit(data,current);
         screen.setSize(300, 200);
      }
      else if (source == btnWithdraw){
         screen = new Withdraw(data,current);
         screen.setSize(300, 200);
      }
      else{
         screen = new Transfer(data,current);
         // The transfer screen gets a wider and slightly taller frame than the other three.
         screen.setSize(500, 210);
      }
      screen.setVisible(true);
      screen.setResizable(false);
      screen.setLocation(400, 250);
      // Disposing the menu leaves the new screen as the only window showing.
      this.dispose();
   }//end of actionPerformed
}//end of StartATM class
